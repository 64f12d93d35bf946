/*
 * When a dialog in the title activity is dismissed, this puts the tab strip back on the tab stored
 * in currentTab.
 */
package com.ralviria.foldergallery.activity;

import android.content.DialogInterface;

final class DismissRestoreTabListener implements DialogInterface.OnDismissListener {
    final NewTitleActivity activity;

    DismissRestoreTabListener(NewTitleActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialog) {
        // The listener is detached before select() so this programmatic select does not run the
        // activity's tab handler, and it is reattached afterwards.
        this.activity.tabLayout.setOnTabSelectedListener(null);
        this.activity.tabLayout.getTabAt(this.activity.currentTab).select();
        this.activity.tabLayout.setOnTabSelectedListener(this.activity.tabSelectionListener);
    }
}
