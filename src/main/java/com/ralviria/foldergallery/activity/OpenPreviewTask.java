/*
 * Opens the preview screen from the title activity, passing its toolbar as the launch view, and
 * then finishes the title activity so it closes after the launch.
 */
package com.ralviria.foldergallery.activity;

import android.content.Intent;

import com.ralviria.foldergallery.util.ActivityLauncher;

final class OpenPreviewTask implements Runnable {
    final NewTitleActivity activity;

    OpenPreviewTask(NewTitleActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        ActivityLauncher.launch(this.activity.toolbar, new Intent(this.activity, PreviewActivity.class));
        this.activity.finish();
    }
}
