package com.ralviria.foldergallery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * The rows of ImageEditActivity's image list. Skeleton: one empty row per item.
 */
public class EditListAdapter extends RecyclerView.Adapter {
    public EditData editData;

    public EditListAdapter(EditData editData) {
        this.editData = editData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return editData.items.size();
    }
}
