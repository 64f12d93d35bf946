/*
 * Once the MediaPlayer for a new song record is prepared, this stores its duration in
 * milliseconds, then stops and releases the player, which exists only to read that length.
 */
package com.ralviria.foldergallery.activity;

import android.media.MediaPlayer;

import com.ralviria.foldergallery.model.ItemChangeListener;

final class PreviewDurationListener implements MediaPlayer.OnPreparedListener {
    final PreviewActivity activity;
    final ItemChangeListener song;

    PreviewDurationListener(PreviewActivity previewActivity, ItemChangeListener itemChangeListener) {
        this.activity = previewActivity;
        this.song = itemChangeListener;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.song.duration = mediaPlayer.getDuration();
        mediaPlayer.stop();
        mediaPlayer.release();
    }
}
