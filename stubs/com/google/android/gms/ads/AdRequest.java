// Stand-in for Google Mobile Ads' AdRequest, made by e.a(). Ads are not rebuilt: it carries
// nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    AdRequest() {}
}
