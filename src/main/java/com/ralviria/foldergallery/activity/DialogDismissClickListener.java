package com.ralviria.foldergallery.activity;

import android.view.View;

/**
 * Closes the dialog without applying anything.
 */
final class DialogDismissClickListener implements View.OnClickListener {
    final android.support.v7.app.n dialog;
    final PreviewActivity activity;

    DialogDismissClickListener(PreviewActivity previewActivity, android.support.v7.app.n alertDialog) {
        this.activity = previewActivity;
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
