/*
 * Binds news items into list_berita_lanjutan rows showing title, date and cover image, and opens
 * DetailBerita when a row is tapped. The tapped item is serialized to JSON under the "berita"
 * extra, which DetailBerita parses back in onCreate. DetailBerita itself uses this adapter for its
 * related list, so tapping a row opens a new detail screen on top of the current one.
 */
package com.midefen.midefen.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;
import com.midefen.midefen.R;
import com.midefen.midefen.activity.DetailBerita;
import com.midefen.midefen.modal.KontenBerita;

import java.util.List;

public class BeritaLanjutanAdapter extends RecyclerView.Adapter<BeritaLanjutanAdapter.MyHolder> {
    private Context context;
    private List<KontenBerita> kontenBeritas;

    public BeritaLanjutanAdapter(Context context, List<KontenBerita> kontenBeritas) {
        this.context = context;
        this.kontenBeritas = kontenBeritas;
    }

    @Override
    public MyHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_berita_lanjutan, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.Judul.setText(kontenBeritas.get(position).judul);
        holder.Tgl.setText(kontenBeritas.get(position).datepost);
        // Picasso fetches the cover URL asynchronously into this row's ImageView, so the image can
        // appear after the text.
        Picasso.with(holder.itemView.getContext())
                .load(kontenBeritas.get(position).cover)
                .into(holder.Cover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item at the position captured when the row was bound and sends the
                // whole item, so DetailBerita can show the body without making another request.
                KontenBerita data = kontenBeritas.get(position);
                Intent i = new Intent(holder.itemView.getContext(), DetailBerita.class);
                i.putExtra("berita", new GsonBuilder().create().toJson(data));
                holder.itemView.getContext().startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list exactly as it was passed to the constructor, because the adapter keeps
        // that list as given rather than copying it.
        return kontenBeritas.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        ImageView Cover;
        TextView Judul, Tgl, Rangkuman;

        /**
         * Looks up only the cover, title and date views from the row layout.
         */
        public MyHolder(View itemView) {
            super(itemView);
            Cover = itemView.findViewById(R.id.cover);
            Judul = itemView.findViewById(R.id.judul);
            Tgl = itemView.findViewById(R.id.tgl);
        }
    }

}
