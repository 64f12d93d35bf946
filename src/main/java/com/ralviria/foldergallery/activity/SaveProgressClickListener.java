/*
 * On a dialog click in the title activity, this shows a non-cancelable, indeterminate progress
 * dialog. It then starts a background thread running SaveTitleFramesTask, which gets this
 * listener, to reach the activity, and the dialog, so it can dismiss it when done.
 */
package com.ralviria.foldergallery.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.hd.music.video.maker.R;

final class SaveProgressClickListener implements DialogInterface.OnClickListener {
    final NewTitleActivity activity;

    SaveProgressClickListener(NewTitleActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ProgressDialog progressBar = new ProgressDialog(this.activity, R.style.Theme_MovieMaker_AlertDialog);
        progressBar.setCancelable(false);
        progressBar.setMessage(this.activity.getString(R.string.creating_your_preview_));
        progressBar.setIndeterminate(true);
        progressBar.show();
        new Thread(new SaveTitleFramesTask(this, progressBar)).start();
    }
}
