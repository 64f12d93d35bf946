/*
 * When the launcher's interstitial is closed, this shows the exit dialog. It then starts loading a
 * fresh ad into the same InterstitialAd so that one can be shown again later.
 */
package com.ralviria.foldergallery.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

final class ReloadAdCloseListener extends AdListener {
    final LauncherActivity activity;
    final InterstitialAd interstitial;

    ReloadAdCloseListener(LauncherActivity activity, InterstitialAd interstitial) {
        this.activity = activity;
        this.interstitial = interstitial;
    }

    public final void onAdClosed() {
        super.onAdClosed();
        this.activity.showExitDialog();
        this.interstitial.loadAd(new AdRequest.Builder().build());
    }
}
