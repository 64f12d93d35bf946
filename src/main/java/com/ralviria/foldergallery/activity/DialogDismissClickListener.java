/*
 * Click handler for a view inside a custom AlertDialog layout; a tap just dismisses the dialog it
 * was built with.
 */
package com.ralviria.foldergallery.activity;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final PreviewActivity activity;

    DialogDismissClickListener(PreviewActivity previewActivity, AlertDialog alertDialog) {
        this.activity = previewActivity;
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
