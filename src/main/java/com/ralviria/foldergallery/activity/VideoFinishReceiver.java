/*
 * Handles the broadcast that ends video creation. It fills ProgressActivity's progress bar to 100,
 * stores the File_path extra as videoPath and calls ProgressActivity.onVideoCreated.
 */
package com.ralviria.foldergallery.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class VideoFinishReceiver extends BroadcastReceiver {
    final ProgressActivity activity;
    final ProgressActivity progress;

    VideoFinishReceiver(ProgressActivity progressActivity, ProgressActivity progressActivity2) {
        this.progress = progressActivity;
        this.activity = progressActivity2;
    }

    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.hashCode() == -1423800824 && !action.equals("Finish_create") && intent != null) {
            Log.d("lynah", "start video");
            this.activity.progressBar.setProgress(100);
            // videoPath becomes null when the intent has no File_path extra.
            this.activity.videoPath = intent.getStringExtra("File_path");
            ProgressActivity.onVideoCreated(this.activity);
        }
        if (intent != null) {
            Log.d("lynah", "start video");
            this.activity.progressBar.setProgress(100);
            this.activity.videoPath = intent.getStringExtra("File_path");
            ProgressActivity.onVideoCreated(this.activity);
        }
    }
}
