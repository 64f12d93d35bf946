/*
 * RecyclerView adapter for the editor's song list. It keeps allSongs, a copy of the editor's songs
 * taken at construction, and filteredSongs, the list passed in. Rows bind to and count
 * filteredSongs. filterSongs rebuilds filteredSongs from allSongs and notifies the view. Each
 * row's holder forwards clicks to the editor.
 */
package com.ralviria.foldergallery.activity;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.model.ItemChangeListener;
import com.ralviria.foldergallery.util.SongListHelper;
import com.ralviria.foldergallery.util.ViewHelper;

import java.util.ArrayList;
import java.util.Locale;

public final class SongListAdapter extends RecyclerView.Adapter {
    final SongEditActivity activity;
    /**
     * Starts with position 0 marked as selected.
     */
    SparseBooleanArray selectedItems;
    ArrayList allSongs;
    /**
     * Held by reference, so clearing and refilling it here also changes the caller's list.
     */
    ArrayList filteredSongs;
    private SongListHelper helper;
    final SongEditActivity host;

    // Rebuilds the shown list from all songs whose title contains the query
    static void filterSongs(SongListAdapter adapter, String query) {
        // Matching ignores case in the default locale; for example, query "Love" matches the title
        // "My love song".
        String lowerQuery = query.toLowerCase(Locale.getDefault());
        adapter.filteredSongs.clear();
        // An empty query restores every song.
        if (lowerQuery.length() == 0) {
            adapter.filteredSongs.addAll(adapter.allSongs);
        } else {
            for (ItemChangeListener song : (ArrayList<ItemChangeListener>) adapter.allSongs) {
                if (song.title.toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
                    adapter.filteredSongs.add(song);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SongViewHolder songViewHolder = (SongViewHolder) viewHolder;
        songViewHolder.titleView.setText(((ItemChangeListener) filteredSongs.get(i)).title);
        songViewHolder.durationView.setText(ViewHelper.formatDuration(((ItemChangeListener) filteredSongs.get(i)).duration));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SongViewHolder(this, this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.music_list_items, viewGroup, false));
    }

    public SongListAdapter(SongEditActivity activity, SongEditActivity host, ArrayList filtered, SongListHelper helper) {
        selectedItems = new SparseBooleanArray();
        allSongs = new ArrayList();
        this.activity = activity;
        this.host = host;
        filteredSongs = filtered;
        // Elements are copied now, so later changes to activity.songList do not reach filtering.
        allSongs.addAll(activity.songList);
        selectedItems.put(0, true);
        this.helper = helper;
    }

    @Override
    public final int getItemCount() {
        return filteredSongs.size();
    }
}
