/*
 * When a video ends, resets the player state, stops the progress updates and shows the full
 * duration in both time labels. It then fades the controls in over 500 ms.
 */
package com.ralviria.foldergallery.activity;

import android.media.MediaPlayer;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayActivity activity;

    VideoCompletionListener(VideoPlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoPlayActivity.resetPlayerState(activity);
        // Removing the progress runnable keeps it from overwriting the time labels set just below.
        activity.handler.removeCallbacks(activity.progressRunnable);
        activity.currentTimeText.setText(com.videolib.libffmpeg.Util.formatTime(mediaPlayer.getDuration()));
        activity.durationText.setText(com.videolib.libffmpeg.Util.formatTime(mediaPlayer.getDuration()));
        if (activity.handler != null && activity.progressRunnable != null) {
            activity.handler.removeCallbacks(activity.progressRunnable);
        }
        Animation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(500);
        // setFillAfter keeps the controls at full opacity after the fade ends.
        alphaAnimation.setFillAfter(true);
        activity.controlsView.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new VideoCompletionAnimationListener(this));
    }
}
