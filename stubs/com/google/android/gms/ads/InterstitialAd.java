// Stand-in for Google Mobile Ads' InterstitialAd. Ads are not rebuilt: an interstitial counts as
// loaded once a request is given to it; showing a loaded one shows nothing and reports it closed
// at once through the listener's onAdClosed(). After a show it is not loaded until the next
// request.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        // Throws if no listener was set, unlike the SDK.
        listener.onAdClosed();
    }
}
