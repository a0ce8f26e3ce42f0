/*
 * Shows a list of people, one row each with a full name and a profile picture, taken from the list
 * given to the constructor. The rows have no click handling.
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
import com.midefen.midefen.modal.People;

import java.util.List;

public class PeopleAdapter extends RecyclerView.Adapter<PeopleAdapter.MyPeople> {
    Context context;
    List<People> people;

    public PeopleAdapter(Context context, List<People> people) {
        this.context = context;
        this.people = people;
    }

    @Override
    public MyPeople onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_people, parent, false);
        return new MyPeople(view);
    }

    @Override
    public void onBindViewHolder(MyPeople holder, int position) {
        // nama_lengkap fills the text view, and pp is the image source that Picasso loads
        // asynchronously into the profile view.
        holder.Nama.setText(people.get(position).nama_lengkap);
        Picasso.with(holder.itemView.getContext())
                .load(people.get(position).pp)
                .into(holder.Profile);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list that was passed in, with no copy made.
        return people.size();
    }

    class MyPeople extends RecyclerView.ViewHolder{
        ImageView Profile;
        TextView Nama;

        public MyPeople(View itemView) {
            super(itemView);
            Profile = itemView.findViewById(R.id.profile);
            Nama = itemView.findViewById(R.id.namauser);
        }
    }
}
