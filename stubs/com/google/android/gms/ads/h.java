// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated name h). Ads are not rebuilt: an
// interstitial counts as loaded once a request is given to it; showing a loaded one shows
// nothing and reports it closed at once through the listener's c(). After a show it is not
// loaded until the next request.
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    /** `a.a()` is isLoaded. */
    public final Loaded a = new Loaded();
    private a_2 listener;

    public h(Context context) {}

    /** setAdUnitId */
    public void a(String adUnitId) {}

    /** loadAd */
    public void a(AdRequest request) {
        a.loaded = true;
    }

    /** setAdListener */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** show */
    public void a() {
        if (!a.loaded) return;
        a.loaded = false;
        listener.c();
    }

    public static class Loaded {
        boolean loaded;

        /** isLoaded */
        public boolean a() {
            return loaded;
        }
    }
}
