/*
 * When the MediaPlayer is prepared, this copies its duration in milliseconds into the song record,
 * then stops and releases the player, so the player is used only to measure the track.
 */
package com.ralviria.foldergallery.activity;

import android.media.MediaPlayer;

import com.ralviria.foldergallery.model.ItemChangeListener;

final class PreviewSongDurationListener implements MediaPlayer.OnPreparedListener {
    final PreviewActivity activity;
    final ItemChangeListener song;

    PreviewSongDurationListener(PreviewActivity previewActivity, ItemChangeListener itemChangeListener) {
        this.activity = previewActivity;
        this.song = itemChangeListener;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.song.duration = mediaPlayer.getDuration();
        mediaPlayer.stop();
        mediaPlayer.release();
    }
}
