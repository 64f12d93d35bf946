/*
 * Loads a banner with a default request into the given AdView; the constructor keeps nothing from
 * its context.
 */
package com.ralviria.foldergallery.util;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Banner ads of a screen.
 */
public class AdsUtils {
    public AdsUtils(Context context) {
    }

    public void loadBannerAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
