/*
 * Shows app.selectedImages in order as square thumbnails. A tap removes that entry through
 * app.removeImageAt, rebinds every row so later images move up one place, and then tells the
 * callback with the tapped view.
 */
package com.ralviria.foldergallery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralviria.foldergallery.MyApplication;

/** The selected images in their order; tapping one removes it from the selection. */
public class SelectedImageAdapter extends RecyclerView.Adapter {
    private final MyApplication app;
    private final ViewCallback callback;

    public SelectedImageAdapter(MyApplication app, ViewCallback callback) {
        this.app = app;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return app.selectedImages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // 80 dp in pixels: at density 3 this is 240 px.
        int size = (int) (80 * parent.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setPadding(4, 4, 4, 4);
        image.setCropToPadding(true);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(image) {
        };
        image.setOnClickListener(view -> {
            // The position is taken at tap time; after an earlier removal and rebind it already
            // points at the entry this view now shows.
            app.removeImageAt(holder.getAdapterPosition());
            notifyDataSetChanged();
            callback.onCallback(view);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(
                ImageGridAdapter.thumbnail(app.selectedImages.get(position).imagePath));
    }
}
