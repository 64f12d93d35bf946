// Stand-in for GPUImage's GPUImageFilter (obfuscated name org.a.l). Not a GPU shader: a filter
// is a colour matrix.
package org.a;

import android.graphics.ColorMatrix;

public class l {
    private final ColorMatrix matrix;

    public l(ColorMatrix matrix) {
        this.matrix = matrix;
    }

    public ColorMatrix getColorMatrix() {
        return matrix;
    }
}
