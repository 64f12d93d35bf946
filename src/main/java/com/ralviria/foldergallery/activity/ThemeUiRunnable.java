/*
 * Runs on the UI thread after PreviewThemeThread has loaded the music. It refreshes the preview
 * and hides the controls, which restarts the frame loop.
 */
package com.ralviria.foldergallery.activity;

final class ThemeUiRunnable implements Runnable {
    final PreviewThemeThread thread;

    ThemeUiRunnable(PreviewThemeThread previewThemeThread) {
        this.thread = previewThemeThread;
    }

    public final void run() {
        this.thread.activity.refreshPreview();
        this.thread.activity.previewController.hideControls();
    }
}
