/*
 * Handles a click in the cancel dialog by calling exitEditor, whichever button was pressed.
 */
package com.ralviria.foldergallery.activity;

import android.content.DialogInterface;

final class ImageEditCancelDialogListener implements DialogInterface.OnClickListener {
    final ImageEditActivity activity;

    ImageEditCancelDialogListener(ImageEditActivity imageEditActivity) {
        activity = imageEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.exitEditor();
    }
}
