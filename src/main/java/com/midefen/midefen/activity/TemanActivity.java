/*
 * Lists People in a vertical RecyclerView, first with every entry from getFriend and then, on each
 * tap of tombolCari, with the result of a cariteman search for the text in Cari. Both requests run
 * asynchronously, and each callback replaces the shared people field and installs a new
 * PeopleAdapter, so whichever answer arrives last decides what the list shows. Failed or
 * unsuccessful calls leave the current list as it is.
 */
package com.midefen.midefen.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.midefen.midefen.R;
import com.midefen.midefen.adapter.PeopleAdapter;
import com.midefen.midefen.modal.PencarianTeman;
import com.midefen.midefen.modal.People;
import com.midefen.midefen.util.MyService;
import com.midefen.midefen.util.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TemanActivity extends AppCompatActivity {
    List<People> people;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager manager;
    PeopleAdapter adapter;
    EditText Cari;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teman);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.drawable.maskot);
        recyclerView = (RecyclerView)findViewById(R.id.temanView);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        Cari = (EditText)findViewById(R.id.cari);
        // The text is read at tap time, and an empty field still sends a search with an empty
        // string.
        findViewById(R.id.tombolCari).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cariTeman(Cari.getText().toString());
            }
        });
        // Runs once per onCreate, so re-creating the activity fetches the full list again and
        // drops any earlier search result.
        loadTeman();
    }

    private void loadTeman() {
        MyService myService = ServiceGenerator.createService(MyService.class);
        Call<List<People>> myRequestCall = myService.getFriend();
        myRequestCall.enqueue(new Callback<List<People>>() {
            @Override
            public void onResponse(Call<List<People>> call, Response<List<People>> response) {
                if (!response.isSuccessful()) return;
                people = response.body();
                // A new adapter is built instead of updating the old one, so the list resets to
                // exactly this answer's rows.
                adapter = new PeopleAdapter(TemanActivity.this, people);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<List<People>> call, Throwable t) {

            }
        });
    }

    private void cariTeman(String search) {
        MyService myService = ServiceGenerator.createService(MyService.class);
        Call<PencarianTeman> myRequestCall = myService.cariteman(search);
        myRequestCall.enqueue(new Callback<PencarianTeman>() {
            @Override
            public void onResponse(Call<PencarianTeman> call, Response<PencarianTeman> response) {
                if (!response.isSuccessful()) return;
                // Unlike loadTeman's plain list, the search answer is a PencarianTeman wrapper,
                // and only its getResult list is shown; an empty result empties the list.
                people = response.body().getResult();
                adapter = new PeopleAdapter(TemanActivity.this, people);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<PencarianTeman> call, Throwable t) {

            }
        });
    }
}
