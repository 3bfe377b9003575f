package com.dorvaza.cyqz.photoActivity;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoViewActivity activity;

    PhotoPageChangeListener(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override public void onPageScrolled(int i, float v, int i2) {}

    /**
     * Keeps the activity's current index in step with the pager, then refreshes the page info.
     */
    @Override public void onPageSelected(int i) {
        activity.currentIndex = i;
        activity.updatePageInfo();
    }

    @Override public void onPageScrollStateChanged(int i) {}
}
