package com.ralviria.foldergallery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The song editor's waveform: the selection and scroll state in pixels, zoom, and the conversions
 * from milliseconds and from typed seconds to pixel positions. A zoom level shows 2^level pixels
 * a second; no samples are decoded, the song is drawn as a plain bar with the selection over it.
 */
public class WaveformView extends View {
    /**
     * At level 8 one second is 256 pixels.
     */
    static final int MAX_ZOOM = 8;

    public int selectionStart;
    public int selectionEnd;
    public int offset;
    /** The editor's callback; EditViewListener declares no methods, so the view only keeps it. */
    public EditViewListener listener;
    int durationMs;
    int zoomLevel;
    private final Paint paint = new Paint();

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A new song: the largest zoom level at which the whole song fits the view's width. */
    public void setDuration(int msecs) {
        durationMs = msecs;
        zoomLevel = MAX_ZOOM;
        // Before layout the width is 0, so any song of 4 ms or more ends at level 0. A 60 s song
        // in a view 1000 px wide: level 4 gives 960 px and level 5 gives 1920 px, so it stops at
        // 4.
        while (zoomLevel > 0 && maxPos() > getWidth())
            zoomLevel--;
    }

    /**
     * All values are pixels at the current zoom; nothing is clamped here and nothing is redrawn.
     */
    public void setParameters(int start, int end, int offset) {
        selectionStart = start;
        selectionEnd = end;
        this.offset = offset;
    }

    public boolean canZoomIn() {
        return zoomLevel < MAX_ZOOM;
    }

    public boolean canZoomOut() {
        return zoomLevel > 0;
    }

    public void zoomIn() {
        if (canZoomIn()) {
            zoomLevel++;
            // Each level doubles the pixels per second, so doubling the positions keeps the same
            // times selected.
            selectionStart *= 2;
            selectionEnd *= 2;
            offset *= 2;
            invalidate();
        }
    }

    public void zoomOut() {
        if (canZoomOut()) {
            zoomLevel--;
            // Halving rounds down: 7 becomes 3, and zooming back in gives 6, so a position can
            // drift by a pixel.
            selectionStart /= 2;
            selectionEnd /= 2;
            offset /= 2;
            invalidate();
        }
    }

    /** The largest pixel position of the waveform at the current zoom. */
    public int maxPos() {
        return millisecsToPixels(durationMs);
    }

    // Both conversions round down, so the last pixel never lies past the song's end.
    public int millisecsToPixels(int msecs) {
        // Uses long because 10,000,000 ms × 256 = 2.56e9 does not fit in an int. 125,000 ms at
        // level 4 gives 2000 px.
        return (int) ((long) msecs * (1 << zoomLevel) / 1000);
    }

    public int pixelsToMillisecs(int pixels) {
        // A round trip loses the remainder: at level 0, 1999 ms gives 1 px, which gives back 1000
        // ms.
        return (int) ((long) pixels * 1000 / (1 << zoomLevel));
    }

    /** Turns typed seconds into a waveform position. */
    public int convertTime(double seconds) {
        // Truncates, so 1.9 s at level 0 gives 1 px; whole seconds agree with millisecsToPixels.
        return (int) (seconds * (1 << zoomLevel));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        paint.setColor(0xFF9E9E9E);
        // offset is the scroll position in pixels, subtracted from every x; the bar fills the
        // middle third of the height.
        canvas.drawRect(-offset, h / 3f, maxPos() - offset, h * 2 / 3f, paint);
        paint.setColor(0xFFE91E63);
        // Drawn after the bar so that it lies on top; it is taller, covering the middle half.
        canvas.drawRect(selectionStart - offset, h / 4f, selectionEnd - offset, h * 3 / 4f, paint);
    }
}
