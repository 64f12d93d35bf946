package com.ralviria.foldergallery.activity;

import android.support.v4.view.ViewPager;

final class AutoSlideTask implements Runnable {
    final LauncherActivity activity;
    final ViewPager pager;

    AutoSlideTask(LauncherActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    public final void run() {
        // Once the index reaches the page count, the static helper runs before the next slide, so
        // the cycle can restart.
        if (LauncherActivity.lastPageIndex == LauncherActivity.pageCount) {
            LauncherActivity.access$3200();
        }
        ViewPager viewPager = this.pager;
        int currentItem = LauncherActivity.lastPageIndex;
        // Post-increment: the current index is shown and the next tick moves one page further.
        LauncherActivity.lastPageIndex = currentItem + 1;
        viewPager.setCurrentItem(currentItem, true);
    }
}
