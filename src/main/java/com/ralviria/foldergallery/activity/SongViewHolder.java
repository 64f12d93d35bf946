/*
 * Holds one song row's title and duration views, looked up by id once at creation. It attaches a
 * click listener that passes the row's adapter position to the song editor.
 */
package com.ralviria.foldergallery.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hd.music.video.maker.R;

public final class SongViewHolder extends RecyclerView.ViewHolder {
    final SongListAdapter owner;
    final SongListAdapter adapter;
    TextView titleView;
    TextView durationView;

    public SongViewHolder(SongListAdapter adapter, SongListAdapter adapter1, View view) {
        super(view);
        owner = adapter;
        this.adapter = adapter1;
        titleView = (TextView) view.findViewById(R.id.tv_name_song);
        durationView = (TextView) view.findViewById(R.id.tv_time);
        view.setOnClickListener(new ItemClickListener(this, owner));
    }
}
