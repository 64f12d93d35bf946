/*
 * Builds a GPUImageFilter from an Android ColorMatrix chosen by number. Each preset either sets
 * the matrix outright or builds it with ColorMatrix helpers, and scaleAndShift supplies the rows
 * for the linear brightness presets.
 */
package com.ralviria.foldergallery.util;

import android.content.Context;
import android.graphics.ColorMatrix;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public final class FilterFactory {
    private FilterFactory() {
    }

    /**
     * Filter number n (1 to 11) as a colour matrix: 1 grayscale, 2 sepia, 3 invert, 4 vivid,
     * 5 strong vivid, 6 warm, 7 cool, 8 bright, 9 contrast, 10 vintage, 11 green tint. Any other
     * number leaves the colours as they are.
     */
    public static GPUImageFilter createFilter(Context context, int n) {
        // A new ColorMatrix is the identity, which is why numbers outside 1 to 11 leave the
        // colours unchanged.
        ColorMatrix matrix = new ColorMatrix();
        switch (n) {
            case 1:
                matrix.setSaturation(0f);
                break;
            case 2:
                // Each row gives one output channel as a weighted sum of red, green, blue and
                // alpha, plus an offset in 0 to 255 units.
                matrix.set(new float[]{
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0});
                break;
            case 3:
                // -c + 255 maps 0 to 255 and 255 to 0.
                matrix.set(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
                break;
            case 4:
                matrix.setSaturation(1.6f);
                break;
            case 5:
                matrix.setSaturation(2.5f);
                break;
            case 6:
                matrix.setScale(1.2f, 1.05f, 0.8f, 1f);
                break;
            case 7:
                matrix.setScale(0.8f, 1.0f, 1.25f, 1f);
                break;
            case 8:
                matrix.set(scaleAndShift(1f, 50f));
                break;
            case 9:
                // 1.5c - 64 keeps 128 at 128 and spreads values away from it: 200 becomes 236, and
                // 60 becomes 26.
                matrix.set(scaleAndShift(1.5f, -64f));
                break;
            case 10:
                matrix.setSaturation(0.4f);
                // postConcat applies the shift after the desaturation: a desaturated value of 100
                // ends at 0.9 * 100 + 30 = 120.
                matrix.postConcat(new ColorMatrix(scaleAndShift(0.9f, 30f)));
                break;
            case 11:
                matrix.setScale(0.85f, 1.25f, 0.85f, 1f);
                break;
        }
        return new GPUImageFilter(matrix);
    }

    /** Every colour times scale plus shift. */
    private static float[] scaleAndShift(float scale, float shift) {
        return new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0};
    }
}
