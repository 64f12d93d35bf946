/*
 * Handles a click in the save dialog: marks the edit data clean, opens the title screen with the
 * preview flag passed on, and finishes this screen only when it was opened from preview.
 */
package com.ralviria.foldergallery.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralviria.foldergallery.util.ActivityLauncher;

final class ImageEditSaveDialogListener implements DialogInterface.OnClickListener {
    final ImageEditActivity activity;

    ImageEditSaveDialogListener(ImageEditActivity imageEditActivity) {
        activity = imageEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.editData.dirty = false;
        Intent intent = new Intent(activity, NewTitleActivity.class);
        intent.putExtra("ISFROMPREVIEW", activity.fromPreview);
        // The launch goes through the stored launchContext rather than through the activity
        // itself.
        ActivityLauncher.launch(activity.launchContext, intent);
        if (activity.fromPreview) {
            activity.finish();
        }
    }
}
