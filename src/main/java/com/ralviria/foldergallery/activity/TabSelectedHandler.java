package com.ralviria.foldergallery.activity;

import android.support.design.widget.ck;
import android.support.design.widget.cp;

import com.hd.music.video.maker.R;

final class TabSelectedHandler implements ck {
    final NewTitleActivity activity;

    TabSelectedHandler(NewTitleActivity activity) {
        this.activity = activity;
    }

    public final void a(cp tab) {
        // Any pending save is dropped when the user switches tab.
        this.activity.pendingSave = false;
        this.activity.viewPager.setCurrentItem(tab.e);
        this.activity.currentTab = tab.e;
        NewTitleActivity.selectEditTab(R.id.imgEditGallery);
        // Tab 0 is the start frame; any other tab is treated as the end frame.
        if (this.activity.currentTab == 0) {
            // Visibility 0 is VISIBLE and 8 is GONE, so a visible frame view is hidden before
            // resetting to page 0.
            if (StartFrameFrag.startFrameView.getVisibility() == 0) {
                StartFrameFrag.startFrameView.setVisibility(8);
            }
            StartFrameFrag.getInstance().setPage(0);
            return;
        }
        if (EndFrameFrag.endFrameView.getVisibility() == 0) {
            EndFrameFrag.endFrameView.setVisibility(8);
        }
        EndFrameFrag.getInstance().setPage(0);
    }
}
