/*
 * Dialog button handler that throws away the chosen images. It empties the application's selected
 * image list, raises the global isImagesCleared flag, cancels the notification with id 1001 and
 * closes PreviewActivity.
 */
package com.ralviria.foldergallery.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;

import com.ralviria.foldergallery.MyApplication;

final class ClearNotificationClickListener implements DialogInterface.OnClickListener {
    final PreviewActivity activity;

    ClearNotificationClickListener(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.application.selectedImages.clear();
        MyApplication.isImagesCleared = true;
        ((NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1001);
        this.activity.finish();
    }
}
