/*
 * Starts a fresh album: it turns edit mode off, clears the application's chosen music and launches
 * the image selection screen from the clicked view.
 */
package com.ralviria.foldergallery.activity;

import android.content.Intent;
import android.view.View;

import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.util.ActivityLauncher;

final class OpenImageSelectionClickListener implements View.OnClickListener {
    final VideoAlbumActivity activity;

    OpenImageSelectionClickListener(VideoAlbumActivity albumActivity) {
        this.activity = albumActivity;
    }

    @Override
    public final void onClick(View view) {
        // Both resets happen before the launch, so the new screen starts with no music and outside
        // edit mode.
        MyApplication.isEditMode = false;
        MyApplication.getInstance().setMusic(null);
        ActivityLauncher.launch(view, new Intent(activity, ImageSelectionActivity.class));
    }
}
