package com.ralviria.foldergallery.activity;

import com.google.android.gms.ads.a_2;
import com.hd.music.video.maker.R;

/**
 * After the ad closes, finishes selection when the Done menu item led to it.
 */
final class SelectionAdListener extends a_2 {
    final ImageSelectionActivity activity;

    SelectionAdListener(ImageSelectionActivity imageSelectionActivity) {
        activity = imageSelectionActivity;
    }

    @Override
    public final void c() {
        super.c();
        // Other menu actions only run the post-ad step.
        if (activity.menuItemId == R.id.menu_done) {
            activity.finishSelection();
        }
        ImageSelectionActivity.afterAdClosed(activity);
    }
}
