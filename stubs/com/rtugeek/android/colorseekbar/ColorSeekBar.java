// Stand-in for the ColorSeekBar view: a SeekBar whose position picks a hue (0..max across the
// colour wheel) and reports the colour to the listener `a`. It uses the SeekBar's own change
// listener, so do not replace that.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class ColorSeekBar extends SeekBar {
    private a listener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                listener.a(getColor());
            }

            public void onStartTrackingTouch(SeekBar bar) {}

            public void onStopTrackingTouch(SeekBar bar) {}
        });
    }

    public void setOnColorChangeListener(a listener) {
        this.listener = listener;
    }

    /** The colour at the current position. */
    public int getColor() {
        return Color.HSVToColor(new float[] {360f * getProgress() / Math.max(1, getMax()), 1f, 1f});
    }
}
