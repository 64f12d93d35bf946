/*
 * Steps playback back one video, wrapping from firstIndex to index videoCount minus one, then
 * loads that video's path and plays it.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;

final class VideoPreviousClickListener implements View.OnClickListener {
    final VideoPlayActivity player;

    VideoPreviousClickListener(VideoPlayActivity videoPlayer) {
        player = videoPlayer;
    }

    @Override
    public final void onClick(View view) {
        // For example, with firstIndex 0 and videoCount 4, index 2 goes to 1 and index 0 wraps to
        // 3.
        if (player.currentIndex > player.firstIndex) {
            player.currentIndex = player.currentIndex - 1;
        } else {
            // Wraps to count - 1, so videoCount must not exceed the size of videoList.
            player.currentIndex = player.videoCount - 1;
        }
        player.videoView.setVideoPath(player.videoList.get(player.currentIndex).path);
        player.playCurrent();
    }
}
