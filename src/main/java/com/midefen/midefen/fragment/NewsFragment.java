/*
 * Shows two vertical lists of KontenBerita for one id taken from the fragment arguments under the
 * key "id". Each list is filled by its own asynchronous Retrofit request through MyService.
 * onCreateView sets up both RecyclerViews, starts both loads once, and starts them again on each
 * swipe-to-refresh. Each successful response builds a fresh adapter and swaps it in, while non-2xx
 * replies and network errors leave the current list as it is. Both callbacks write the shared
 * kontenBeritas field, so it ends up holding whichever list arrived last.
 */
package com.midefen.midefen.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midefen.midefen.R;
import com.midefen.midefen.adapter.BeritaLanjutanAdapter;
import com.midefen.midefen.adapter.BeritaPertamaAdapter;
import com.midefen.midefen.modal.KontenBerita;
import com.midefen.midefen.util.MyService;
import com.midefen.midefen.util.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends Fragment {

    RecyclerView recyclerView, recyclerView2;
    RecyclerView.LayoutManager manager, manager2;
    BeritaPertamaAdapter adapter;
    BeritaLanjutanAdapter adapter2;
    SwipeRefreshLayout refreshLayout;


    List<KontenBerita> kontenBeritas;

    public NewsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.beritaPertamaView);
        recyclerView2 = (RecyclerView) rootView.findViewById(R.id.beritaLanjutanView);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);

        // Each RecyclerView needs its own LayoutManager instance, because one manager cannot be
        // attached to two views.
        manager = new LinearLayoutManager(getContext());
        manager2 = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(manager);
        recyclerView2.setLayoutManager(manager2);

        // The arguments must carry an "id" string before the view is created, and the final local
        // lets the refresh listener reuse that same id.
        final String id = getArguments().getString("id");

        loadBerita(id);
        loadBeritaLanjutan(id);

        // Every swipe repeats both requests, and they run independently, so either list may update
        // first.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBerita(id);
                loadBeritaLanjutan(id);
            }
        });

        return rootView;
    }

    /**
     * Loads the first list through getNews, and this is the only callback that clears the refresh
     * indicator, on success and on failure alike.
     */
    private void loadBerita(String id){
        Call<List<KontenBerita>> myRequestCall = ServiceGenerator.createService(MyService.class).getNews(id);

        myRequestCall.enqueue(new Callback<List<KontenBerita>>() {
            @Override
            public void onResponse(Call<List<KontenBerita>> call, Response<List<KontenBerita>> response) {
                // The spinner is cleared before the status check, so a non-2xx reply still stops
                // it.
                refreshLayout.setRefreshing(false);
                if (!response.isSuccessful()) return;
                kontenBeritas = response.body();
                // A new adapter is built for every response rather than updating the old one, so
                // the view simply shows the latest list.
                adapter = new BeritaPertamaAdapter(getContext(), kontenBeritas);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<List<KontenBerita>> call, Throwable t) {
                refreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Loads the second list through getNewsLanjutan, and its callback never touches the refresh
     * indicator. Both a failure and a non-2xx reply are ignored, leaving the previous adapter in
     * place.
     */
    private void loadBeritaLanjutan(String id){
        Call<List<KontenBerita>> myRequestCall = ServiceGenerator.createService(MyService.class).getNewsLanjutan(id);

        myRequestCall.enqueue(new Callback<List<KontenBerita>>() {
            @Override
            public void onResponse(Call<List<KontenBerita>> call, Response<List<KontenBerita>> response) {
                if (!response.isSuccessful()) return;
                kontenBeritas = response.body();
                adapter2 = new BeritaLanjutanAdapter(getContext(), kontenBeritas);
                recyclerView2.setAdapter(adapter2);
            }

            @Override
            public void onFailure(Call<List<KontenBerita>> call, Throwable t) {

            }
        });

    }

}
