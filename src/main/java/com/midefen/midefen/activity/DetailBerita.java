/*
 * Shows one news item passed in as JSON, then fills a list of related items fetched from the
 * server. onCreate sets up the toolbar and share button and parses the "berita" extra into
 * kontenBerita. It then shows that item's title, date and HTML body, and only after that calls
 * loadBeritaTerkait with the item's id and category. The related list uses BeritaLanjutanAdapter,
 * whose row clicks open this same activity again with another item's JSON, so detail screens can
 * stack on each other.
 */
package com.midefen.midefen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.midefen.midefen.R;
import com.midefen.midefen.adapter.BeritaLanjutanAdapter;
import com.midefen.midefen.modal.KontenBerita;
import com.midefen.midefen.util.MyService;
import com.midefen.midefen.util.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailBerita extends AppCompatActivity {
    /**
     * Set once in onCreate from the "berita" extra and read again later by the share button's
     * listener.
     */
    KontenBerita kontenBerita;
    TextView Judul,Tgl;
    WebView webView;
    FloatingActionButton Share;
    String id, idkategori;
    BeritaLanjutanAdapter adapter;
    RecyclerView recyclerView;
    List<KontenBerita> kontenBeritas;
    RecyclerView.LayoutManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_berita);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView)findViewById(R.id.beritaTerkaitView);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.drawable.maskot);
        // A title made only of spaces keeps the bar showing the logo without any visible title
        // text.
        getSupportActionBar().setTitle("    ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The back arrow runs the normal back handling and then calls finish(), so the activity
        // closes either way.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        Judul = (TextView)findViewById(R.id.judul);
        Share = (FloatingActionButton)findViewById(R.id.share);
        Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares plain text through a system chooser, with the item's title as the subject
                // and its link as the body.
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                share.putExtra(Intent.EXTRA_SUBJECT, kontenBerita.judul);
                share.putExtra(Intent.EXTRA_TEXT, kontenBerita.link);
                startActivity(Intent.createChooser(share, "Share link!"));
            }
        });
        Tgl = (TextView)findViewById(R.id.tgl);
        webView = (WebView)findViewById(R.id.isi);
        String kontenBeritaJSON = getIntent().getStringExtra("berita");
        Gson gson = new GsonBuilder().create();
        // Gson maps the JSON written by the adapters back into a KontenBerita, so the extra key
        // and field names must match on both sides. The lines below read the result without a null
        // check, so the item has to be present.
        kontenBerita = gson.fromJson(kontenBeritaJSON , KontenBerita.class);
        Judul.setText(kontenBerita.judul);
        Tgl.setText(kontenBerita.datepost);
        // JavaScript is switched on before the content loads, so scripts inside the HTML body can
        // run.
        webView.getSettings().setJavaScriptEnabled(true);
        // The body is an HTML string, not a URL, and it is loaded with no base URL.
        webView.loadDataWithBaseURL(null, kontenBerita.isi, "text/html", "utf-8", null);
        id = kontenBerita.id;
        idkategori = kontenBerita.idkategori;
        // Called last, so id and category have already been read from the parsed item.
        loadBeritaTerkait(id,idkategori);
    }

    /**
     * Enqueues the request, so it runs off the main thread, and Retrofit delivers the callback on
     * the main thread, where the adapter can be set directly. An unsuccessful response returns
     * early and onFailure does nothing, so in either case the related list stays without an
     * adapter.
     */
    private void loadBeritaTerkait(String id, String idkategori) {
        MyService myService = ServiceGenerator.createService(MyService.class);
        Call<List<KontenBerita>> myRequestCall = myService.getBeritaTerkait(id,idkategori);
        myRequestCall.enqueue(new Callback<List<KontenBerita>>() {
            @Override
            public void onResponse(Call<List<KontenBerita>> call, Response<List<KontenBerita>> response) {
                if (!response.isSuccessful()) return;
                // Each successful response replaces the held list and attaches a new adapter
                // rather than updating an existing one.
                kontenBeritas = response.body();
                adapter = new BeritaLanjutanAdapter(DetailBerita.this, kontenBeritas);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<List<KontenBerita>> call, Throwable t) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.itemdetail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
