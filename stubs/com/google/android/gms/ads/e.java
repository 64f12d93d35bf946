// Stand-in for Google Mobile Ads' AdRequest.Builder (obfuscated name e). Ads are not rebuilt.
package com.google.android.gms.ads;

public class e {
    /** build */
    public AdRequest a() {
        return new AdRequest();
    }
}
