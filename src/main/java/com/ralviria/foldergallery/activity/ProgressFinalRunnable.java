package com.ralviria.foldergallery.activity;

/**
 * Maps stage-two progress onto the range 25 to 100.
 */
final class ProgressFinalRunnable implements Runnable {
    final float progress;
    final ProgressActivity activity;

    ProgressFinalRunnable(ProgressActivity progressActivity, float f) {
        this.activity = progressActivity;
        this.progress = f;
    }

    // The second stage fills the remaining three quarters of the bar
    public final void run() {
        // For example, 40 percent gives 55.
        this.activity.progressBar.setProgress((int) (((this.progress * 75.0f) / 100.0f) + 25.0f));
    }
}
