package com.ralviria.foldergallery.activity;

import android.media.MediaPlayer;

import com.ralviria.foldergallery.model.ItemChangeListener;

/**
 * Records the duration of the first-run melody.
 */
final class ThemeMusicDurationListener implements MediaPlayer.OnPreparedListener {
    final PreviewThemeThread thread;
    final ItemChangeListener song;

    ThemeMusicDurationListener(PreviewThemeThread previewThemeThread, ItemChangeListener itemChangeListener) {
        this.thread = previewThemeThread;
        this.song = itemChangeListener;
    }

    // Stores the song length, then frees the player that was only used to read it
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.song.duration = mediaPlayer.getDuration();
        mediaPlayer.stop();
        mediaPlayer.release();
    }
}
