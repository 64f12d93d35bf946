/*
 * Callback that shows the current size of selectedImages in the count label and then redraws every
 * item of the grid adapter.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;

import com.ralviria.foldergallery.adapter.ViewCallback;

final class SelectionCountAdapterListener implements ViewCallback {
    final ImageSelectionActivity activity;

    SelectionCountAdapterListener(ImageSelectionActivity imageSelectionActivity) {
        activity = imageSelectionActivity;
    }

    @Override
    public final void onCallback(View view) {
        activity.countText.setText(String.valueOf(activity.selectionData.selectedImages.size()));
        activity.gridAdapter.notifyDataSetChanged();
    }
}
