/*
 * Rewind button for the song editor. While playing, it jumps back 5 seconds but not before
 * playStartMsec; when stopped, it focuses the start marker.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;

final class RewindClickListener implements View.OnClickListener {
    final SongEditActivity activity;

    RewindClickListener(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.isPlaying) {
            int i = activity.player.getCurrentPosition() - 5000;
            // For example, position 12000 with a start of 10000 gives 7000, which is raised to
            // 10000.
            if (i < activity.playStartMsec)
                i = activity.playStartMsec;
            activity.player.seekTo(i);
        } else {
            activity.startMarker.requestFocus();
            activity.focusMarker(activity.startMarker);
        }
    }
}
