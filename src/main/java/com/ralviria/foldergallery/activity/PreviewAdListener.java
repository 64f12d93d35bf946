/*
 * When an ad is closed, this calls PreviewActivity.openSongEditor if the pending request code is
 * 101, then loads the next ad so one is ready later.
 */
package com.ralviria.foldergallery.activity;

import com.google.android.gms.ads.AdListener;

final class PreviewAdListener extends AdListener {
    final PreviewActivity activity;

    PreviewAdListener(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    public final void onAdClosed() {
        super.onAdClosed();
        if (this.activity.requestCode == 101) {
            PreviewActivity.openSongEditor(this.activity);
        }
        PreviewActivity.loadAd(this.activity);
    }
}
