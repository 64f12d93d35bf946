/*
 * Moves from ProgressActivity to VideoAlbumActivity with EXTRA_FROM_VIDEO set to true, then
 * finishes ProgressActivity so that Back does not return to it.
 */
package com.ralviria.foldergallery.activity;

import android.content.Intent;

final class OpenVideoAlbumRunnable implements Runnable {
    final ProgressActivity owner;
    final ProgressActivity activity;

    OpenVideoAlbumRunnable(ProgressActivity progressActivity, ProgressActivity progressActivity2) {
        this.owner = progressActivity;
        this.activity = progressActivity2;
    }

    public final void run() {
        Intent intent = new Intent(this.activity, VideoAlbumActivity.class);
        intent.putExtra("EXTRA_FROM_VIDEO", true);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
