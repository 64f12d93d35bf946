/*
 * Dialog button handler that opens the system Settings screen through Settings.ACTION_SETTINGS. It
 * is started for result with request code 0, so PreviewActivity gets a callback when the user
 * returns.
 */
package com.ralviria.foldergallery.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    final PreviewActivity activity;

    OpenSettingsClickListener(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
    }
}
