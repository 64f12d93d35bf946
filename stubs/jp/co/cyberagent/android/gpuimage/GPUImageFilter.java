// Stand-in for GPUImage's GPUImageFilter. Not a GPU shader: a filter is a colour matrix.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageFilter {
    private final ColorMatrix matrix;

    public GPUImageFilter(ColorMatrix matrix) {
        this.matrix = matrix;
    }

    public ColorMatrix getColorMatrix() {
        return matrix;
    }
}
