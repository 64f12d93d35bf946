package com.ralviria.foldergallery.activity;

/**
 * Maps stage-one progress from 0 to 100 onto the bar range 0 to 25.
 */
final class ProgressUpdateRunnable implements Runnable {
    final float progress;
    final ProgressActivity activity;

    ProgressUpdateRunnable(ProgressActivity progressActivity, float f) {
        this.activity = progressActivity;
        this.progress = f;
    }

    // The first stage fills the first quarter of the bar
    public final void run() {
        // For example, 50 percent gives 12.
        this.activity.progressBar.setProgress((int) ((25.0f * this.progress) / 100.0f));
    }
}
