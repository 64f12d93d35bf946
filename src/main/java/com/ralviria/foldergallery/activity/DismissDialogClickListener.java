/*
 * Dialog button handler that dismisses the dialog passed to onClick, whichever button index i was
 * pressed.
 */
package com.ralviria.foldergallery.activity;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final PreviewActivity activity;

    DismissDialogClickListener(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
