// Stand-in for the ColorSeekBar view: a SeekBar whose position picks a hue (0..max across the
// colour wheel) and reports the colour to its OnColorChangeListener; its track shows those hues.
// It uses the SeekBar's own change listener, so do not replace that.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class ColorSeekBar extends SeekBar {
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                listener.onColorChangeListener(getColor());
            }

            public void onStartTrackingTouch(SeekBar bar) {}

            public void onStopTrackingTouch(SeekBar bar) {}
        });
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) hues[i] = colorAt(i / 6f);
        setProgressDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, hues));
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour at the current position. */
    public int getColor() {
        return colorAt((float) getProgress() / Math.max(1, getMax()));
    }

    private static int colorAt(float fraction) {
        return Color.HSVToColor(new float[] {360f * fraction, 1f, 1f});
    }

    public interface OnColorChangeListener {
        void onColorChangeListener(int color);
    }
}
