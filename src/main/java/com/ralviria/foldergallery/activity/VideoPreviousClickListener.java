package com.ralviria.foldergallery.activity;

import android.view.View;

import com.ralviria.foldergallery.model.MediaItem;

/**
 * Steps back one video on click, wrapping from the first allowed index to the last entry so
 * playback cycles.
 */
final class VideoPreviousClickListener implements View.OnClickListener {
    final VideoPlayer player;

    VideoPreviousClickListener(VideoPlayer videoPlayer) {
        player = videoPlayer;
    }

    @Override
    public final void onClick(View view) {
        if (player.currentIndex > player.minIndex) {
            player.currentIndex = player.currentIndex - 1;
        } else {
            // Wraps to count - 1, so count must not exceed the size of videos.
            player.currentIndex = player.count - 1;
        }
        player.videoView.setVideoPath(((MediaItem) player.videos.get(player.currentIndex)).path);
    }
}
