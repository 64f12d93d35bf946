/*
 * Runs when the launcher's interstitial ad is closed: it carries out whichever action was waiting
 * behind the ad, picked by the button id in pendingAdTarget, and then asks the activity for a new
 * interstitial.
 */
package com.ralviria.foldergallery.activity;

import com.hd.music.video.maker.R;
import com.google.android.gms.ads.AdListener;

final class AdActionCloseListener extends AdListener {
    final LauncherActivity activity;

    AdActionCloseListener(LauncherActivity activity) {
        this.activity = activity;
    }

    public final void onAdClosed() {
        super.onAdClosed();
        // Any other id runs no action, but a new ad is still requested below.
        switch (this.activity.pendingAdTarget) {
            case R.id.btnCreateVideo:
                this.activity.openImageSelection();
                break;
            case R.id.btnViewVideo:
                this.activity.openVideoAlbum();
                break;
        }
        this.activity.requestNewInterstitial();
    }
}
