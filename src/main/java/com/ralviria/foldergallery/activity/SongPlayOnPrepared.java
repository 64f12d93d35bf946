/*
 * Once a media player reports it is prepared, starts the song player of the editor passed second.
 * Calling start before the player is prepared is an illegal state.
 */
package com.ralviria.foldergallery.activity;

import android.media.MediaPlayer;

final class SongPlayOnPrepared implements MediaPlayer.OnPreparedListener {
    final SongEditActivity activity;
    final SongEditActivity activity1;

    SongPlayOnPrepared(SongEditActivity activity, SongEditActivity activity1) {
        this.activity = activity;
        this.activity1 = activity1;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        SongEditActivity.getSongPlayer(activity1).start();
    }
}
