/*
 * Handles a click in the back dialog. If the screen came from preview and nothing was saved, only
 * exitEditor runs. Otherwise the image selection screen opens, flagged as coming from this
 * activity, and this one finishes.
 */
package com.ralviria.foldergallery.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class ImageEditBackDialogListener implements DialogInterface.OnClickListener {
    final ImageEditActivity activity;

    ImageEditBackDialogListener(ImageEditActivity imageEditActivity) {
        activity = imageEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (activity.fromPreview && !activity.saved) {
            activity.exitEditor();
            return;
        }
        Intent intent = new Intent(activity, ImageSelectionActivity.class);
        intent.putExtra("isFromImageEditActivity", true);
        activity.startActivity(intent);
        // Finishing after the start call takes this screen off the back stack behind the selection
        // screen.
        activity.finish();
    }
}
