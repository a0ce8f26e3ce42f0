/*
 * Shows two video lists filled by separate requests: a horizontal row from getVideo and a vertical
 * list from getVideoLain. onCreate attaches both RecyclerViews to their layout managers before
 * starting the two requests. That lets either callback set its adapter whenever its response
 * arrives. The requests are independent and may finish in any order, and neither list depends on
 * the other.
 */
package com.midefen.midefen.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.midefen.midefen.R;
import com.midefen.midefen.adapter.VideoAdapter;
import com.midefen.midefen.adapter.VideoLainAdapter;
import com.midefen.midefen.modal.KontenVideo;
import com.midefen.midefen.util.MyService;
import com.midefen.midefen.util.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoActivity extends AppCompatActivity {
    /**
     * Written by both callbacks, so it holds whichever response arrived last, while each adapter
     * keeps the list it was given.
     */
    List<KontenVideo> kontenVideos;
    RecyclerView recyclerView,recyclerView2;
    RecyclerView.LayoutManager manager,manager2;
    VideoAdapter adapter;
    VideoLainAdapter adapter2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setIcon(R.drawable.maskot);
        recyclerView = (RecyclerView)findViewById(R.id.videoBaruView);
        recyclerView2 = (RecyclerView)findViewById(R.id.videoLainView);
        // The first list scrolls sideways; false keeps items in normal order rather than reversed.
        manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        manager2 = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView2.setLayoutManager(manager2);
        loadBerita();
        loadBeritaLain();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.itemvideo, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close item from itemvideo ends the activity; every item id, close included, is then
        // passed on to the superclass.
        switch (item.getItemId()){
            case R.id.close:
                onBackPressed();
                finish();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the vertical list through getVideoLain. An unsuccessful response returns early and
     * onFailure does nothing, so in either case that list stays without an adapter.
     */
    private void loadBeritaLain() {
        MyService myService = ServiceGenerator.createService(MyService.class);
        Call<List<KontenVideo>> myRequestCall = myService.getVideoLain();
        myRequestCall.enqueue(new Callback<List<KontenVideo>>() {
            @Override
            public void onResponse(Call<List<KontenVideo>> call, Response<List<KontenVideo>> response) {
                if (!response.isSuccessful()) return;
                kontenVideos = response.body();
                adapter2 = new VideoLainAdapter(kontenVideos, VideoActivity.this);
                recyclerView2.setAdapter(adapter2);
            }

            @Override
            public void onFailure(Call<List<KontenVideo>> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the horizontal list through getVideo in the same way as loadBeritaLain, but binds
     * VideoAdapter to recyclerView.
     */
    private void loadBerita() {
        MyService myService = ServiceGenerator.createService(MyService.class);
        Call<List<KontenVideo>> myRequestCall = myService.getVideo();
        myRequestCall.enqueue(new Callback<List<KontenVideo>>() {
            @Override
            public void onResponse(Call<List<KontenVideo>> call, Response<List<KontenVideo>> response) {
                if (!response.isSuccessful()) return;
                kontenVideos = response.body();
                adapter = new VideoAdapter(kontenVideos, VideoActivity.this);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<List<KontenVideo>> call, Throwable t) {

            }
        });
    }
}
