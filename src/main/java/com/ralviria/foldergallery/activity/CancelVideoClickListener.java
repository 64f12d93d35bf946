/*
 * Asks for confirmation before cancelling video creation in ProgressActivity by showing an
 * AlertDialog. Only the Yes button goes on, through ConfirmCancelClickListener; the No button has
 * a null listener, so it just closes the dialog.
 */
package com.ralviria.foldergallery.activity;

import android.app.AlertDialog;
import android.view.View;

import com.hd.music.video.maker.R;

final class CancelVideoClickListener implements View.OnClickListener {
    final ProgressActivity owner;
    final ProgressActivity activity;

    CancelVideoClickListener(ProgressActivity progressActivity, ProgressActivity progressActivity2) {
        this.owner = progressActivity;
        this.activity = progressActivity2;
    }

    public final void onClick(View view) {
        new AlertDialog.Builder(this.activity).setTitle(R.string.are_you_sure).setPositiveButton(this.activity.getString(R.string.st_yes), new ConfirmCancelClickListener(this, this)).setNegativeButton(this.activity.getString(R.string.st_no), null).create().show();
    }
}
