package com.ralviria.foldergallery.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/**
 * Closes the dialog, then opens SongEditActivity from PreviewActivity with request code 101, so
 * the result comes back to PreviewActivity. launchActivity serves only as the Intent's context.
 */
final class DismissAndEditSongListener implements View.OnClickListener {
    final Activity launchActivity;
    final AlertDialog dialog;
    final PreviewActivity activity;

    DismissAndEditSongListener(PreviewActivity previewActivity, AlertDialog alertDialog, Activity activity) {
        this.activity = previewActivity;
        this.dialog = alertDialog;
        this.launchActivity = activity;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.startActivityForResult(new Intent(this.launchActivity, SongEditActivity.class), 101);
    }
}
