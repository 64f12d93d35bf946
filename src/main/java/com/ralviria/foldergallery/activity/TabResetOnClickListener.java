/*
 * On a dialog click, this marks the start frame as not saved and moves the title activity to its
 * second tab, index 1. The pager and tab strip are kept in step, then the flags are reset and the
 * dialog is closed.
 */
package com.ralviria.foldergallery.activity;

import android.content.DialogInterface;

import com.ralviria.foldergallery.MyApplication;

final class TabResetOnClickListener implements DialogInterface.OnClickListener {
    final NewTitleActivity activity;

    TabResetOnClickListener(NewTitleActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        MyApplication.startFrameSaved = false;
        this.activity.currentTab = 1;
        // While the listener is detached, selecting tab 1 does not run the activity's tab handler;
        // it is reattached afterwards.
        this.activity.tabLayout.setOnTabSelectedListener(null);
        this.activity.viewPager.setCurrentItem(this.activity.currentTab);
        this.activity.tabLayout.getTabAt(this.activity.currentTab).select();
        this.activity.tabLayout.setOnTabSelectedListener(this.activity.tabSelectionListener);
        NewTitleActivity.resetFlags();
        dialog.dismiss();
    }
}
