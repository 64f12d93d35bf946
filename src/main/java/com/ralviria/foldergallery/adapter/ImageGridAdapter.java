/*
 * Lays out the images that app.itemMap holds for the current folder as rows of three square cells,
 * each a third of the screen wide. Each cell's tag holds its ImageData, or null for the empty
 * slots of a short last row. A tap on a filled cell appends it to app.selectedImages, tints it and
 * tells the callback. thumbnail is shared with the other adapters that show image files.
 */
package com.ralviria.foldergallery.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.data.ImageData;

import java.util.List;

/** The images of one folder in rows of three; tapping one adds it to the selection. */
public class ImageGridAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private static final int COLUMNS = 3;
    static final int SELECTED_COLOR = 0xFF3F51B5;
    /** Thumbnails are decoded at about this many pixels. */
    static final int THUMB_SIZE = 200;

    private final MyApplication app;
    private final ViewCallback callback;
    /** The folder shown, a name of app.itemList. */
    public String folder;

    public ImageGridAdapter(MyApplication app, ViewCallback callback) {
        this.app = app;
        this.callback = callback;
        // Starts on the first folder, so app.itemList must not be empty when the adapter is made.
        folder = app.itemList.get(0);
    }

    @Override
    public int getItemCount() {
        // Rounds up to whole rows: 7 images give (7 + 2) / 3 = 3 rows, the last holding one image.
        return (app.itemMap.get(folder).size() + COLUMNS - 1) / COLUMNS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        int size = parent.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        for (int i = 0; i < COLUMNS; i++) {
            ImageView cell = new ImageView(parent.getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setPadding(6, 6, 6, 6);
            cell.setCropToPadding(true);
            cell.setOnClickListener(this);
            // Width 0 with weight 1 splits the row into three equal cells; the height is set to
            // the same third of the screen width, so cells come out square.
            row.addView(cell, new LinearLayout.LayoutParams(0, size, 1));
        }
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup row = (ViewGroup) holder.itemView;
        List<ImageData> images = app.itemMap.get(folder);
        for (int i = 0; i < COLUMNS; i++) {
            ImageView cell = (ImageView) row.getChildAt(i);
            int index = position * COLUMNS + i;
            // For row 2 the cells take indexes 6, 7 and 8; any index past the end of the list
            // yields a blank cell.
            ImageData image = index < images.size() ? images.get(index) : null;
            cell.setTag(image);
            cell.setImageBitmap(image == null ? null : thumbnail(image.imagePath));
            cell.setBackgroundColor(app.selectedImages.contains(image) ? SELECTED_COLOR : 0);
        }
    }

    @Override
    public void onClick(View cell) {
        if (cell.getTag() == null) {
            return;
        }
        // Each tap appends, so a cell tapped twice puts the same image in the selection twice.
        app.selectedImages.add((ImageData) cell.getTag());
        cell.setBackgroundColor(SELECTED_COLOR);
        callback.onCallback(cell);
    }

    /** Decodes the image at about THUMB_SIZE pixels on its short side. */
    static Bitmap thumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Sampling goes by the short side over THUMB_SIZE: a 4000 x 3000 photo gives 15, which the
        // decoder rounds down to a power of two, 8, for a 500 x 375 bitmap.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / THUMB_SIZE);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
