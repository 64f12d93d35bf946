/*
 * Copies the selection start and end into the editor's time fields, then reschedules through the
 * editor's timerRunnable 100 ms later. A field is rewritten only when its position changed since
 * it was last shown and the field lacks focus, so text being typed is not overwritten.
 */
package com.ralviria.foldergallery.activity;

final class SongTextSyncTask implements Runnable {
    final SongEditActivity activity;

    SongTextSyncTask(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Update start input
        if (activity.startPos != activity.lastDisplayedStartPos && !activity.startText.hasFocus()) {
            activity.startText.setText(SongEditActivity.formatTime(activity, activity.startPos));
            activity.lastDisplayedStartPos = activity.startPos;
        }
        // Update end input
        if (activity.endPos != activity.lastDisplayedEndPos && !activity.endText.hasFocus()) {
            activity.endText.setText(SongEditActivity.formatTime(activity, activity.endPos));
            activity.lastDisplayedEndPos = activity.endPos;
        }
        activity.handler.postDelayed(activity.timerRunnable, 100);
    }
}
