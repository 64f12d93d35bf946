/*
 * Runnable that makes the song editor update its display each time it runs.
 */
package com.ralviria.foldergallery.activity;

final class ActivityRefreshTask implements Runnable {
    final SongEditActivity activity;

    ActivityRefreshTask(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.updateDisplay();
    }
}
