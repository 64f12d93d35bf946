/*
 * Play button handler that starts the editor's playback from the current selection start,
 * startPos.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;

final class PlaySelectionClickListener implements View.OnClickListener {
    final SongEditActivity activity;

    PlaySelectionClickListener(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startPlayback(activity.startPos);
    }
}
