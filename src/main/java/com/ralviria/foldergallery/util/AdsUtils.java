package com.ralviria.foldergallery.util;

import android.content.Context;

import com.google.android.gms.ads.AdView;

/**
 * Banner ads of a screen. Ads are not rebuilt: the banner is an empty view.
 */
public class AdsUtils {
    public AdsUtils(Context context) {
    }

    /** Starts the banner. */
    public void loadBannerAd(AdView adView) {
        adView.b();
    }
}
