package com.ralviria.foldergallery.activity;

import android.view.View;

/**
 * Restarts playback from the current selection start.
 */
final class SongRefreshOnClick implements View.OnClickListener {
    final SongEditActivity activity;

    SongRefreshOnClick(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startPlayback(activity.startPos);
    }
}
