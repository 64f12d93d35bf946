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
        // Once the index reaches the page count, the cycle restarts before the next slide.
        if (LauncherActivity.lastPageIndex == LauncherActivity.pageCount) {
            LauncherActivity.restartLogoCycle();
        }
        // Post-increment: the current index is shown and the next tick moves one page further.
        this.pager.setCurrentItem(LauncherActivity.lastPageIndex++, true);
    }
}
