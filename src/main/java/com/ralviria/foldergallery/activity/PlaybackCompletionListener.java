/*
 * When the media player reports completion, calls the editor's pausePlayback; the callback is
 * synchronized on this listener.
 */
package com.ralviria.foldergallery.activity;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final SongEditActivity activity;

    PlaybackCompletionListener(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final synchronized void onCompletion(MediaPlayer mediaPlayer) {
        activity.pausePlayback();
    }
}
