/*
 * Next button for the video player. It moves to the following index, wrapping from the last one
 * back to firstIndex, then loads that video's path and plays it.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;

final class VideoNextClickListener implements View.OnClickListener {
    final VideoPlayActivity player;

    VideoNextClickListener(VideoPlayActivity player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        // For example, with 4 videos, index 1 becomes 2 and index 3 wraps to firstIndex.
        if (player.currentIndex != player.videoCount - 1)
            player.currentIndex = player.currentIndex + 1;
        else
            player.currentIndex = player.firstIndex;
        player.videoView.setVideoPath(player.videoList.get(player.currentIndex).path);
        player.playCurrent();
    }
}
