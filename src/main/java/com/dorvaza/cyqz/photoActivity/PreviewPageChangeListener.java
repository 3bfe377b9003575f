/*
 * Tracks the preview pager's selected page: each selection stores the position in the activity and
 * refreshes its counter, while scroll progress and state changes are ignored.
 */
package com.dorvaza.cyqz.photoActivity;

import android.support.v4.view.ViewPager;

class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
    final PreviewActivity activity;

    PreviewPageChangeListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        activity.refreshCounter();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
