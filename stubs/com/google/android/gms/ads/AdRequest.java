// Stand-in for Google Mobile Ads' AdRequest, made by its Builder. Ads are not rebuilt: it carries
// nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
