/*
 * Refreshes PreviewActivity's preview, then hides the controls, which resumes the music and
 * restarts the frame loop.
 */
package com.ralviria.foldergallery.activity;

final class PreviewRefreshRunnable implements Runnable {
    final PreviewActivity activity;

    PreviewRefreshRunnable(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    public final void run() {
        this.activity.refreshPreview();
        this.activity.previewController.hideControls();
    }
}
