// Stand-in for ColorSeekBar's OnColorChangeListener (obfuscated name a).
package com.rtugeek.android.colorseekbar;

public interface a {
    void a(int color);
}
