/*
 * Shows each bitmap of ImageEditorActivity.filterBitmaps as a square thumbnail. Both the row count
 * and the images come from that static list, and a tap passes the row's current position to
 * activity.selectFilter.
 */
package com.ralviria.foldergallery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralviria.foldergallery.activity.ImageEditorActivity;

/**
 * The row of filter previews of ImageEditorActivity (its filterBitmaps); tapping one puts that
 * version on the canvas.
 */
public class FilterListAdapter extends RecyclerView.Adapter {
    private final ImageEditorActivity activity;

    public FilterListAdapter(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // 64 dp turned into pixels: on a screen of density 2 each thumbnail is 128 px square,
        // while the 4 px margins below stay raw pixels.
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(4, 4, 4, 4);
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // getAdapterPosition is read at tap time, so it matches the bitmap the recycled view now
        // shows.
        view.setOnClickListener(v -> activity.selectFilter(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(ImageEditorActivity.filterBitmaps.get(position));
    }

    @Override
    public int getItemCount() {
        return ImageEditorActivity.filterBitmaps.size();
    }
}
