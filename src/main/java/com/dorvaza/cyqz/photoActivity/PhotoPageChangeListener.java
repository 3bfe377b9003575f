/*
 * Keeps the photo viewer's current index in step with the pager: each selection stores the new
 * position and refreshes the page info, while scroll callbacks do nothing.
 */
package com.dorvaza.cyqz.photoActivity;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoViewActivity activity;

    PhotoPageChangeListener(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override public void onPageSelected(int position) {
        activity.currentIndex = position;
        activity.updatePageInfo();
    }

    @Override public void onPageScrollStateChanged(int state) {}
}
