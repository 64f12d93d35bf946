/*
 * Fills a launcher view pager with one padded ImageView per entry of a fixed logo array. The array
 * has three entries, all the same drawable, so the pager shows three identical pages.
 */
package com.ralviria.foldergallery.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hd.music.video.maker.R;

final class LogoPagerAdapter extends PagerAdapter {
    final LauncherActivity activity;
    final int[] logos;

    LogoPagerAdapter(LauncherActivity activity) {
        this.logos = new int[]{R.drawable.logo_apps, R.drawable.logo_apps, R.drawable.logo_apps};
        this.activity = activity;
    }

    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    public final int getCount() {
        return this.logos.length;
    }

    public final Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(this.activity);
        // padding_medium is read in pixels and applied on all four sides.
        int padding = this.activity.getResources().getDimensionPixelSize(R.dimen.padding_medium);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setBackgroundResource(this.logos[position]);
        // Each page's view is also its key: it is returned here, matched by identity in
        // isViewFromObject, and cast back to remove it in destroyItem.
        container.addView(imageView, 0);
        return imageView;
    }

    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
