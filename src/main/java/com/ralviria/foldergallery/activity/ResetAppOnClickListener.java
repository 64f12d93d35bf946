/*
 * Handles the dialog button that resets shared app state and closes the launcher. It clears the
 * selected images and cached items and swaps in an empty item list and map. It also restores the
 * default selection, zoom and transition, wipes temporary ffmpeg storage, finishes the activity
 * and raises the reset and exit flags.
 */
package com.ralviria.foldergallery.activity;

import android.content.DialogInterface;

import com.ralviria.foldergallery.MyApplication;
import com.slideshow.effects.themes.TransitionTheme;
import com.videolib.libffmpeg.FfmpegTempStorage;

import java.util.ArrayList;
import java.util.HashMap;

final class ResetAppOnClickListener implements DialogInterface.OnClickListener {
    final LauncherActivity activity;

    ResetAppOnClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        // Shows the exit ad first if it is loaded, then drops the exit dialog if it was shown.
        LauncherActivity.showExitAd(this.activity);
        if (this.activity.exitDialog != null) {
            this.activity.exitDialog.dismiss();
        }
        MyApplication application = MyApplication.getInstance();
        application.selectedImages.clear();
        // itemMap is null from here until a new empty map is assigned after System.gc().
        application.itemMap = null;
        application.cachedItems.clear();
        System.gc();
        application.itemList = new ArrayList();
        application.itemMap = new HashMap();
        // -1 means no item is selected.
        MyApplication.getInstance().selectedIndex = -1;
        MyApplication.getInstance().setZoom(2.0f);
        MyApplication.getInstance().transition = TransitionTheme.Shine;
        MyApplication.getInstance().resetRequested = true;
        // Any exception while clearing temporary storage is ignored, so the activity still
        // finishes.
        try {
            FfmpegTempStorage.clear();
        } catch (Exception e) {
        }
        this.activity.finish();
        LauncherActivity.exitRequested = true;
    }
}
