/*
 * Shows a toolbar, a tab strip and a swipeable pager, then fills the pager with one NewsFragment
 * page per KategoriNews entry returned by getTickets. onCreate links the tabs to the pager before
 * any adapter exists, and loadKategori's callback sets the adapter later, which makes one tab per
 * entry appear, titled with its nama_kategori. The options menu opens VideoActivity or
 * TemanActivity.
 */
package com.midefen.midefen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.midefen.midefen.R;
import com.midefen.midefen.fragment.NewsFragment;
import com.midefen.midefen.modal.KategoriNews;
import com.midefen.midefen.util.MyService;
import com.midefen.midefen.util.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    /**
     * Stays null until the first successful getTickets answer; the pager adapter reads it and is
     * only created after it is set.
     */
    List<KategoriNews> kategoriNews;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.drawable.maskot);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // Linking while the pager has no adapter is enough, because TabLayout rebuilds its tabs
        // when the adapter is set later.
        tabLayout.setupWithViewPager(viewPager);
        loadKategori();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.itemmain, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.video:
                startActivity(new Intent(this, VideoActivity.class));
                break;
            case R.id.teman:
                startActivity(new Intent(this, TemanActivity.class));
                break;
            default:
        }
        // Both handled items still fall through to the superclass, whose result is returned; any
        // other id only reaches the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void loadKategori() {
        MyService myService = ServiceGenerator.createService(MyService.class);
        Call<List<KategoriNews>> myRequestCall = myService.getTickets();
        myRequestCall.enqueue(new Callback<List<KategoriNews>>() {
            @Override
            public void onResponse(Call<List<KategoriNews>> call, Response<List<KategoriNews>> response) {
                // A non-2xx answer stops here, and a failed call reaches the empty onFailure, so
                // in both cases no adapter is set and the screen keeps zero tabs.
                if (!response.isSuccessful()) return;
                kategoriNews = response.body();
                // The adapter reads the kategoriNews field on every call, so page n, its tab title
                // and its fragment all come from entry n; with two entries, page 1 gets entry 1's
                // id_kategori.
                viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // The fragment receives only this id_kategori, under the key "id", through
                        // its arguments, which Android keeps when it re-creates the fragment.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", kategoriNews.get(position).id_kategori);
                        NewsFragment fragment = new NewsFragment();
                        fragment.setArguments(bundle);
                        return fragment;
                    }

                    @Override
                    public int getCount() {
                        return kategoriNews.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return kategoriNews.get(position).nama_kategori;
                    }
                });
            }

            @Override
            public void onFailure(Call<List<KategoriNews>> call, Throwable t) {

            }
        });
    }
}
