/*
 * When an ad closes on the image edit screen, calls exitEditor and then the activity's static
 * afterAdClosed hook, in that order.
 */
package com.ralviria.foldergallery.activity;

import com.google.android.gms.ads.AdListener;

final class ImageEditAdListener extends AdListener {
    final ImageEditActivity activity;

    ImageEditAdListener(ImageEditActivity imageEditActivity) {
        activity = imageEditActivity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        activity.exitEditor();
        ImageEditActivity.afterAdClosed(activity);
    }
}
