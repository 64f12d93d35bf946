/*
 * Swaps the arrow icon as the sliding panel changes state. The collapsed and anchored states show
 * the up arrow, and every other state shows the down icon.
 */
package com.ralviria.foldergallery.activity;

import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.view.PanelState;
import com.ralviria.foldergallery.view.PanelStateListener;

final class SelectionPanelStateListener implements PanelStateListener {
    final ImageSelectionActivity activity;
    final ImageSelectionActivity sourceActivity;

    SelectionPanelStateListener(ImageSelectionActivity imageSelectionActivity, ImageSelectionActivity imageSelectionActivity2) {
        // The arguments are stored in swapped order: the first goes to sourceActivity and the
        // second to activity. The icon is set only through activity.
        this.sourceActivity = imageSelectionActivity;
        this.activity = imageSelectionActivity2;
    }

    @Override
    public final void onPanelStateChanged(PanelState panelState) {
        if (panelState == PanelState.COLLAPSED || panelState == PanelState.ANCHORED) {
            this.activity.arrowIcon.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
        } else {
            this.activity.arrowIcon.setImageResource(R.drawable.ic_down);
        }
    }
}
