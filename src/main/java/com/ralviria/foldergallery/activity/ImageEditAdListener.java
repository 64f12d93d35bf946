package com.ralviria.foldergallery.activity;

import com.google.android.gms.ads.a_2;

/**
 * Once the ad is closed, leaves the editor and runs the post-ad step.
 */
final class ImageEditAdListener extends a_2 {
    final ImageEditActivity activity;

    ImageEditAdListener(ImageEditActivity imageEditActivity) {
        activity = imageEditActivity;
    }

    @Override
    public final void c() {
        super.c();
        // The editor exits before afterAdClosed runs.
        activity.exitEditor();
        ImageEditActivity.afterAdClosed(activity);
    }
}
