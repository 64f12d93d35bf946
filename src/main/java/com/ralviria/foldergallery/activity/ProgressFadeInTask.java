/*
 * Runnable that refreshes the editor's progress layout through its static helper, then restores
 * the start marker to full opacity (255).
 */
package com.ralviria.foldergallery.activity;

final class ProgressFadeInTask implements Runnable {
    final SongEditActivity activity;

    ProgressFadeInTask(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SongEditActivity.updateProgressLayout(activity);
        activity.startMarker.setAlpha(255);
    }
}
