package com.ralviria.foldergallery.activity;

import android.graphics.Bitmap;

/**
 * Shows the loaded bitmap in the preview image view.
 */
final class PreviewBitmapTarget extends com.bumptech.glide.g.b.g {
    final PreviewActivity activity;

    PreviewBitmapTarget(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    public final void a(Object obj, com.bumptech.glide.g.a.d animation) {
        Bitmap bitmap = (Bitmap) obj;
        this.activity.previewImage.setImageBitmap(bitmap);
    }
}
