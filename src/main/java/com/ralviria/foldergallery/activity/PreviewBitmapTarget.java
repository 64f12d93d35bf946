/*
 * Glide target that puts the loaded Bitmap straight into PreviewActivity's previewImage; Glide
 * calls onResourceReady on the main thread once loading finishes.
 */
package com.ralviria.foldergallery.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

final class PreviewBitmapTarget extends SimpleTarget<Bitmap> {
    final PreviewActivity activity;

    PreviewBitmapTarget(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    public final void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        this.activity.previewImage.setImageBitmap(bitmap);
    }
}
