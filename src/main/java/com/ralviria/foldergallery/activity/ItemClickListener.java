/*
 * Row click handler for the song list. It reaches the editor through the holder's adapter and
 * selects the row's current adapter position, passing true.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final SongViewHolder holder;
    final SongListAdapter adapter;

    ItemClickListener(SongViewHolder holder, SongListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        holder.owner.activity.selectSong(holder.getAdapterPosition(), true);
    }
}
