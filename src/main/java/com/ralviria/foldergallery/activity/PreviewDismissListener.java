/*
 * When a PreviewActivity dialog closes, this shows the name of the application's selected music in
 * musicTitleText, if one is set, and then lets the activity react through onDialogDismissed.
 */
package com.ralviria.foldergallery.activity;

import android.content.DialogInterface;

final class PreviewDismissListener implements DialogInterface.OnDismissListener {
    final PreviewActivity activity;

    PreviewDismissListener(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        if (this.activity.application.selectedMusic != null) {
            this.activity.musicTitleText.setText(this.activity.application.selectedMusic.name);
        }
        this.activity.onDialogDismissed();
    }
}
