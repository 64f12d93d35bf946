/*
 * Lists the per-image durations from PreviewActivity.secondOptions as single-choice rows. It ticks
 * the row equal to secondsPerImage and binds each row to a SecondsItemClickListener carrying that
 * row's value.
 */
package com.ralviria.foldergallery.activity;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.hd.music.video.maker.R;

final class SecondsAdapter extends RecyclerView.Adapter {
    final PreviewActivity activity;

    SecondsAdapter(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    public final int getItemCount() {
        return this.activity.secondOptions.length;
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SecondsViewHolder(this, this.activity.inflater.inflate(android.R.layout.simple_list_item_single_choice, viewGroup, false));
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SecondsViewHolder secondsViewHolder = (SecondsViewHolder) viewHolder;
        float f = this.activity.secondOptions[i];
        // Shows one decimal place plus the localized word for seconds, so 1.5 shows as "1.5"
        // followed by that word.
        secondsViewHolder.checkedText.setText(String.format("%.1f " + this.activity.getString(R.string.st_second), new Object[]{Float.valueOf(f)}));
        // The tick relies on exact float equality; SecondsItemClickListener copies the array value
        // itself into secondsPerImage.
        secondsViewHolder.checkedText.setChecked(f == this.activity.secondsPerImage);
        secondsViewHolder.checkedText.setOnClickListener(new SecondsItemClickListener(this, f));
    }
}
