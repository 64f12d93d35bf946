package com.ralviria.foldergallery.activity;

import android.content.Intent;
import android.view.View;

import com.ralviria.foldergallery.adapter.ViewCallback;

/**
 * Opens the image editor on the tapped image, whose index is the view's tag.
 */
final class ImageEditTagClickListener implements ViewCallback {
    final ImageEditActivity activity;

    ImageEditTagClickListener(ImageEditActivity imageEditActivity) {
        activity = imageEditActivity;
    }

    @Override
    public final void onCallback(View view) {
        // Throws if the tag is not a numeric String.
        int index = Integer.parseInt((String) view.getTag());
        activity.startActivity(new Intent(activity, ImageEditorActivity.class).putExtra("index", index));
    }
}
