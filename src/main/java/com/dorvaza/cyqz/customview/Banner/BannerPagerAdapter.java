/*
 * Supplies the banner's ViewPager with one page per item in the banner's mDatas, building each
 * page view on demand and removing it when the pager drops it.
 */
package com.dorvaza.cyqz.customview.Banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page per banner item, each built by the banner's createItemView.
 */
class BannerPagerAdapter extends PagerAdapter {

    final BaseIndicatorBanner<?, ?> banner;

    BannerPagerAdapter(BaseIndicatorBanner<?, ?> banner) {
        this.banner = banner;
    }

    @Override
    public int getCount() {
        return banner.mDatas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The created view is both added to the pager and returned as the page key, which
        // isViewFromObject matches by identity.
        View view = banner.createItemView(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
