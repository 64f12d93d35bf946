/*
 * Forward button for the song editor. While playing, it skips 5 seconds ahead but never past
 * playEndMsec; when stopped, it moves focus to the end marker instead.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {
    final SongEditActivity activity;

    ForwardClickListener(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.isPlaying) {
            int i = activity.player.getCurrentPosition() + 5000;
            // For example, position 58000 with an end of 60000 gives 63000, which is cut back to
            // 60000.
            if (i > activity.playEndMsec)
                i = activity.playEndMsec;
            activity.player.seekTo(i);
        } else {
            activity.endMarker.requestFocus();
            activity.focusMarker(activity.endMarker);
        }
    }
}
