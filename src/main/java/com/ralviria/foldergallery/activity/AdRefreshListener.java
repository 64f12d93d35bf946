package com.ralviria.foldergallery.activity;

import com.hd.music.video.maker.R;
import com.google.android.gms.ads.AdListener;

final class AdRefreshListener extends AdListener {
    final NewTitleActivity activity;

    AdRefreshListener(NewTitleActivity activity) {
        this.activity = activity;
    }

    public final void onAdClosed() {
        super.onAdClosed();
        // Save dialog appears only when the menu item chosen before the ad matches this id; a new
        // ad is always requested afterwards.
        if (this.activity.selectedMenuId == R.id.menu_save) {
            this.activity.showSaveFrameDialog();
        }
        this.activity.requestNewInterstitial();
    }
}
