/*
 * Binds each entry of editData.items to an inflated row whose root is cast to ImageView, so
 * row_edit_image must have an ImageView at its root. The click listener is set once per row view
 * and hands the tapped view itself to the callback, which reads the position from its tag.
 */
package com.ralviria.foldergallery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hd.music.video.maker.R;

/**
 * The rows of ImageEditActivity's image list: each shows its photo, and a tap tells the callback
 * with the row's position as the view's tag (a String).
 */
public class EditListAdapter extends RecyclerView.Adapter {
    public EditData editData;
    private final ViewCallback viewCallback;

    public EditListAdapter(EditData editData, ViewCallback viewCallback) {
        this.editData = editData;
        this.viewCallback = viewCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_edit_image, parent, false);
        row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                viewCallback.onCallback(view);
            }
        });
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(ImageGridAdapter.thumbnail(editData.items.get(position).imagePath));
        // The tag is rewritten on each bind, so after rows are moved and rebound it holds the
        // current position, not the one the row was created at.
        holder.itemView.setTag(String.valueOf(position));
    }

    @Override
    public int getItemCount() {
        return editData.items.size();
    }
}
