/*
 * Called once the MediaPlayer that PreviewThemeThread built for the already selected music is
 * prepared. It copies the duration in milliseconds into that song record, then stops and releases
 * the player.
 */
package com.ralviria.foldergallery.activity;

import android.media.MediaPlayer;

import com.ralviria.foldergallery.model.ItemChangeListener;

final class ThemeSongDurationListener implements MediaPlayer.OnPreparedListener {
    final PreviewThemeThread thread;
    final ItemChangeListener song;

    ThemeSongDurationListener(PreviewThemeThread previewThemeThread, ItemChangeListener itemChangeListener) {
        this.thread = previewThemeThread;
        this.song = itemChangeListener;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.song.duration = mediaPlayer.getDuration();
        mediaPlayer.stop();
        mediaPlayer.release();
    }
}
