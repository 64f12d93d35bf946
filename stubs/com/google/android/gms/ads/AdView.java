// Stand-in for Google Mobile Ads' AdView. Ads are not rebuilt: the banner is an empty view and
// its lifecycle calls do nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** resume */
    public void b() {}

    /** pause */
    public void c() {}

    /** destroy */
    public void e() {}
}
