/*
 * Applies a chosen per-image duration. It stores the value in the activity and the application,
 * resizes the seek bar and the total time label, redraws the list so the tick moves, then rewinds
 * playback.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;

import com.ralviria.foldergallery.MyApplication;

final class SecondsItemClickListener implements View.OnClickListener {
    final SecondsAdapter adapter;
    final float seconds;

    SecondsItemClickListener(SecondsAdapter secondsAdapter, float f) {
        this.adapter = secondsAdapter;
        this.seconds = f;
    }

    public final void onClick(View view) {
        this.adapter.activity.secondsPerImage = this.seconds;
        this.adapter.activity.application.setImageDuration(this.adapter.activity.secondsPerImage);
        // Each image except the last takes frameCount + 21 seek steps and the last takes
        // frameCount, so 5 images with frameCount 30 give 4*51+30 = 234.
        this.adapter.activity.seekBar.setMax((this.adapter.activity.images.size() - 1) * (MyApplication.frameCount + 21) + MyApplication.frameCount);
        int size = (int) ((this.adapter.activity.secondsPerImage * ((float) this.adapter.activity.images.size())) - ((float) (MyApplication.frameDuration * 21)));
        if (this.adapter.activity.totalTimeText != null) {
            this.adapter.activity.totalTimeText.setText(String.format("%02d:%02d", size / 60, size % 60));
        }
        this.adapter.notifyDataSetChanged();
        this.adapter.activity.previewController.resetPlayback();
    }
}
