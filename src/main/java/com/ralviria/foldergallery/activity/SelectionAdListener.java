/*
 * Reacts to an ad closing on the selection screen: if the pending menu item is done,
 * finishSelection runs first, and then the activity's static afterAdClosed hook is called in every
 * case.
 */
package com.ralviria.foldergallery.activity;

import com.google.android.gms.ads.AdListener;
import com.hd.music.video.maker.R;

final class SelectionAdListener extends AdListener {
    final ImageSelectionActivity activity;

    SelectionAdListener(ImageSelectionActivity imageSelectionActivity) {
        activity = imageSelectionActivity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        if (activity.menuItemId == R.id.menu_done) {
            activity.finishSelection();
        }
        ImageSelectionActivity.afterAdClosed(activity);
    }
}
