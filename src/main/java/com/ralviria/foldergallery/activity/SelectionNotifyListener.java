/*
 * Callback that redraws every item of the selection screen's grid adapter, whatever view triggered
 * it.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;

import com.ralviria.foldergallery.adapter.ViewCallback;

final class SelectionNotifyListener implements ViewCallback {
    final ImageSelectionActivity activity;

    SelectionNotifyListener(ImageSelectionActivity imageSelectionActivity) {
        activity = imageSelectionActivity;
    }

    @Override
    public final void onCallback(View view) {
        activity.gridAdapter.notifyDataSetChanged();
    }
}
