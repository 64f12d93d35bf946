/*
 * Progress loop for video playback. Each run while not stopped records the position, adds 100 to
 * elapsedTime, refreshes both time labels and the seek bar, and reposts itself 100 ms later. Once
 * isStopped is set, the loop ends at its next run.
 */
package com.ralviria.foldergallery.activity;

final class VideoProgressUpdater implements Runnable {
    final VideoPlayActivity activity;

    VideoProgressUpdater(VideoPlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public final void run() {
        if (!activity.isStopped) {
            activity.currentPosition = activity.videoView.getCurrentPosition();
            activity.elapsedTime = activity.elapsedTime + 100L;
            activity.currentTimeText.setText(com.videolib.libffmpeg.Util.formatTime(activity.videoView.getCurrentPosition()));
            activity.durationText.setText(com.videolib.libffmpeg.Util.formatTime(activity.videoView.getDuration()));
            activity.seekBar.setProgress(activity.currentPosition);
            activity.handler.postDelayed(this, 100L);
        }
    }
}
