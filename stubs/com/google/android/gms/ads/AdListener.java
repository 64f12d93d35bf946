// Stand-in for Google Mobile Ads' AdListener. Ads are not rebuilt: only onAdClosed() is called,
// by InterstitialAd.show().
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {}
}
