package com.ralviria.foldergallery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The song editor's waveform: the selection and scroll state in pixels, zoom, and the conversions
 * from milliseconds and from typed seconds to pixel positions. Skeleton: no drawing yet.
 */
public class WaveformView extends View {
    public int selectionStart;
    public int selectionEnd;
    public int offset;

    public WaveformView(Context context) {
        super(context);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void zoomIn() {
    }

    public void zoomOut() {
    }

    /** The largest pixel position of the waveform at the current zoom. */
    public int maxPos() {
        return 0;
    }

    public int millisecsToPixels(int msecs) {
        return 0;
    }

    /** Turns typed seconds into a waveform position. */
    public int convertTime(double seconds) {
        return 0;
    }
}
