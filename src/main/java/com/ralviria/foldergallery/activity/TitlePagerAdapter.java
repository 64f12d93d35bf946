/*
 * Builds the title activity's two pager pages as fragments: position 0 gets a new start frame and
 * position 1 a new end frame.
 */
package com.ralviria.foldergallery.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public final class TitlePagerAdapter extends FragmentStatePagerAdapter {
    final NewTitleActivity activity;

    public TitlePagerAdapter(NewTitleActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    public final int getCount() {
        return 2;
    }

    public final Fragment getItem(int position) {
        // Any position other than 0 or 1 returns null; with getCount fixed at 2, the pager only
        // asks for those two.
        Fragment fragment = null;
        switch (position) {
            case 0:
                return new StartFrameFrag();
            case 1:
                return new EndFrameFrag();
            default:
                return fragment;
        }
    }
}
