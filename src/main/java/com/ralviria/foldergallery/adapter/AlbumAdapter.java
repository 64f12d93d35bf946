/*
 * Lists the folder names of app.itemList as plain text rows. A tap makes that folder the one the
 * shared ImageGridAdapter shows, redraws every row so the highlight moves, and then tells the
 * callback.
 */
package com.ralviria.foldergallery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralviria.foldergallery.MyApplication;

/** The image folders in a row; tapping one shows its images in the grid. */
public class AlbumAdapter extends RecyclerView.Adapter {
    private final MyApplication app;
    private final ImageGridAdapter grid;
    private final ViewCallback callback;

    public AlbumAdapter(MyApplication app, ImageGridAdapter grid, ViewCallback callback) {
        this.app = app;
        this.grid = grid;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return app.itemList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        name.setPadding(24, 16, 24, 16);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(name) {
        };
        // The position is read from the holder at tap time, so a recycled row reports the folder
        // it now shows.
        name.setOnClickListener(view -> {
            grid.folder = app.itemList.get(holder.getAdapterPosition());
            notifyDataSetChanged();
            callback.onCallback(view);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView name = (TextView) holder.itemView;
        String folder = app.itemList.get(position);
        name.setText(folder);
        // The row whose name equals grid.folder gets the tint; any other row gets colour 0, fully
        // transparent, which clears a tint left over from a recycled row.
        name.setBackgroundColor(folder.equals(grid.folder) ? 0xFFC5CAE9 : 0);
    }
}
