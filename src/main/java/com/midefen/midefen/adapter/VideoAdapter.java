/*
 * Binds videos into list_video_terbaru rows, each with a title and a thumbnail. VideoActivity uses
 * this adapter for its horizontal row. The rows have no click handling.
 */
package com.midefen.midefen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.midefen.midefen.R;
import com.midefen.midefen.modal.KontenVideo;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyHolder> {
    List<KontenVideo> kontenVideos;
    Context context;

    public VideoAdapter(List<KontenVideo> kontenVideos, Context context) {
        this.kontenVideos = kontenVideos;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_video_terbaru, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.Judul.setText(kontenVideos.get(position).name);
        // Builds the thumbnail URL by placing the item's link between a fixed host prefix and an
        // image suffix, so link must hold only the video's id. For example, link "abc" gives
        // prefix + "abc" + suffix.
        Picasso.with(holder.itemView.getContext())
                .load("https://img.youtube.com/vi/" + kontenVideos.get(position).link + "/0.jpg")
                .into(holder.Cover);
    }

    @Override
    public int getItemCount() {
        // The count comes from the list the activity passed in.
        return kontenVideos.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        ImageView Cover;
        TextView Judul;

        public MyHolder(View itemView) {
            super(itemView);
            Cover = itemView.findViewById(R.id.cover);
            Judul = itemView.findViewById(R.id.judul);
        }
    }
}
