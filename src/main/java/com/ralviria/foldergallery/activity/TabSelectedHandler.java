/*
 * Keeps the title activity in step with the tab the user picks. It clears pendingSave, moves the
 * pager to the tab, records it in currentTab, selects the gallery edit option and resets the
 * matching frame fragment to its first page.
 */
package com.ralviria.foldergallery.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.hd.music.video.maker.R;

final class TabSelectedHandler implements TabLayout.OnTabSelectedListener {
    final NewTitleActivity activity;

    TabSelectedHandler(NewTitleActivity activity) {
        this.activity = activity;
    }

    public final void onTabSelected(TabLayout.Tab tab) {
        this.activity.pendingSave = false;
        this.activity.viewPager.setCurrentItem(tab.getPosition());
        this.activity.currentTab = tab.getPosition();
        NewTitleActivity.selectEditTab(R.id.imgEditGallery);
        // Tab 0 resets the start frame; every other position falls through to the end frame.
        if (this.activity.currentTab == 0) {
            // A visible frame view is hidden before resetting to page 0.
            if (StartFrameFrag.startFrameView.getVisibility() == View.VISIBLE) {
                StartFrameFrag.startFrameView.setVisibility(View.GONE);
            }
            StartFrameFrag.getInstance().setPage(0);
            return;
        }
        if (EndFrameFrag.endFrameView.getVisibility() == View.VISIBLE) {
            EndFrameFrag.endFrameView.setVisibility(View.GONE);
        }
        EndFrameFrag.getInstance().setPage(0);
    }
}
