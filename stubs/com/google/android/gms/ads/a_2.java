// Stand-in for Google Mobile Ads' AdListener (named a_2 in the app's files). Ads are not
// rebuilt: only c() (onAdClosed) is called, by h.a() (show).
package com.google.android.gms.ads;

public class a_2 {
    /** onAdClosed */
    public void c() {}
}
