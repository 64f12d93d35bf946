/*
 * Dialog button handler that dismisses the dialog it is attached to, for whichever button index is
 * pressed.
 */
package com.ralviria.foldergallery.activity;

import android.content.DialogInterface;

final class PreviewDismissDialogClickListener implements DialogInterface.OnClickListener {
    final PreviewActivity activity;

    PreviewDismissDialogClickListener(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
