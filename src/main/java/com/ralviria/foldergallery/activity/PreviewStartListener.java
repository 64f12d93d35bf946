/*
 * Starts PreviewActivity's audioPlayer when the prepared callback arrives, so the music begins
 * only once the player is ready.
 */
package com.ralviria.foldergallery.activity;

import android.media.MediaPlayer;

public final class PreviewStartListener implements MediaPlayer.OnPreparedListener {
    final PreviewActivity activity;

    public PreviewStartListener(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.activity.audioPlayer.start();
    }
}
