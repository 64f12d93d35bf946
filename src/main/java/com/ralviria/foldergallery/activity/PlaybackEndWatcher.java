/*
 * Polls playback once a second. When the editor has a media player and the song player's position
 * has reached the playback bounds' end, it marks the song stopped and swaps the button icon. It
 * then stops, resets and releases the player, and reports the finish. It reposts itself after
 * every run, whether or not playback ended.
 */
package com.ralviria.foldergallery.activity;

import android.util.Log;

import com.hd.music.video.maker.R;

final class PlaybackEndWatcher implements Runnable {
    final SongEditActivity owner;
    final SongEditActivity activity;

    PlaybackEndWatcher(SongEditActivity activity, SongEditActivity owner) {
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (activity.mediaPlayer != null) {
            Log.d("hhhhhh", SongEditActivity.getSongPlayer(owner).getCurrentPosition() + "________" + SongEditActivity.getPlaybackBounds(owner).getEnd());
            if (SongEditActivity.getSongPlayer(owner).getCurrentPosition() >= SongEditActivity.getPlaybackBounds(owner).getEnd()) {
                activity.isSongPlaying = false;
                activity.playButton.setImageResource(R.drawable.ic_media_pause_dark);
                // Stop, reset and release run in that order, so the player is fully torn down
                // before onPlaybackFinished is called.
                activity.mediaPlayer.stop();
                activity.mediaPlayer.reset();
                activity.mediaPlayer.release();
                SongEditActivity.onPlaybackFinished(activity);
            }
        }
        activity.handler.postDelayed(this, 1000);
    }
}
