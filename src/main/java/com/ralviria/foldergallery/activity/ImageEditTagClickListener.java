package com.ralviria.foldergallery.activity;

import android.view.View;

import com.ralviria.foldergallery.adapter.ViewCallback;

/**
 * Parses the tag of the tapped view as an integer; the result is discarded.
 */
final class ImageEditTagClickListener implements ViewCallback {
    final ImageEditActivity activity;

    ImageEditTagClickListener(ImageEditActivity imageEditActivity) {
        activity = imageEditActivity;
    }

    @Override
    public final void onCallback(View view) {
        // Throws if the tag is not a numeric String.
        Integer.parseInt((String) view.getTag());
    }
}
