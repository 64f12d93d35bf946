/*
 * Once a video is prepared, seeks to 100 ms and sets the seek bar's maximum to the duration in
 * milliseconds. It then fills the current-time and duration labels. An IllegalStateException from
 * the player is printed, and the rest of the updates are skipped.
 */
package com.ralviria.foldergallery.activity;

import android.media.MediaPlayer;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoPlayActivity activity;

    VideoPreparedListener(VideoPlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.seekTo(100);
            activity.seekBar.setMax(mediaPlayer.getDuration());
            mediaPlayer.getDuration();
            mediaPlayer.getDuration();
            activity.currentTimeText.setText(com.videolib.libffmpeg.Util.formatTime(mediaPlayer.getCurrentPosition()));
            activity.durationText.setText(com.videolib.libffmpeg.Util.formatTime(mediaPlayer.getDuration()));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
