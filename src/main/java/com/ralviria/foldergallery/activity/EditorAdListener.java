/*
 * Reacts to an ad closing in the image editor: if the current mode is the save menu item, the mode
 * is cleared first, and then the activity's static afterAdClosed hook is called.
 */
package com.ralviria.foldergallery.activity;

import com.hd.music.video.maker.R;
import com.google.android.gms.ads.AdListener;

final class EditorAdListener extends AdListener {
    final ImageEditorActivity activity;

    EditorAdListener(ImageEditorActivity imageEditorActivity) {
        activity = imageEditorActivity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // Mode values are compared against a menu item id.
        if (activity.currentMode == R.id.menu_save) {
            activity.clearMode();
        }
        // This runs whether or not the save branch was taken.
        ImageEditorActivity.afterAdClosed(activity);
    }
}
