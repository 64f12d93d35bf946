package com.ralviria.foldergallery.util;

import android.content.Context;

import com.google.android.gms.ads.AdView;

/**
 * Banner ads of a screen. Ads are not rebuilt: the banner is an empty view.
 */
public class AdsUtils {
    private final Context context;

    public AdsUtils(Context context) {
        this.context = context;
    }

    /** Starts the banner, if the layout has one. */
    public void loadBannerAd(AdView adView) {
        if (adView != null) {
            adView.b();
        }
    }
}
