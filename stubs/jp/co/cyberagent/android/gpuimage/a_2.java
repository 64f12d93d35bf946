// Stand-in for GPUImage (named a_2 in the app's files). Not a GPU renderer: the filter is a
// colour matrix, and c() draws the image through it on a Canvas into a new bitmap.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import org.a.l;

public class a_2 {
    private l filter;
    private Bitmap image;

    public a_2(Context context) {}

    /** setFilter */
    public void a(l filter) {
        this.filter = filter;
    }

    /** setImage */
    public void a(Bitmap image) {
        this.image = image;
    }

    /** getBitmapWithFilterApplied */
    public Bitmap c() {
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(filter.getColorMatrix()));
        new Canvas(out).drawBitmap(image, 0, 0, paint);
        return out;
    }

    /** deleteImage: lets go of the image */
    public void b() {
        image = null;
    }
}
