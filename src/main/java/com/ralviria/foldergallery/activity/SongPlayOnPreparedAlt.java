/*
 * Prepared handler with the same wiring as SongPlayOnPrepared: the first editor goes to activity,
 * and the second to activity1, whose song player is started.
 */
package com.ralviria.foldergallery.activity;

import android.media.MediaPlayer;

final class SongPlayOnPreparedAlt implements MediaPlayer.OnPreparedListener {
    final SongEditActivity activity1;
    final SongEditActivity activity;

    SongPlayOnPreparedAlt(SongEditActivity edit1, SongEditActivity edit2) {
        activity = edit1;
        activity1 = edit2;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        SongEditActivity.getSongPlayer(activity1).start();
    }
}
