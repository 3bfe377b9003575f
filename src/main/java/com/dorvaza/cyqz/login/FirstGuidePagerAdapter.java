/*
 * Supplies the first-run guide pages, one per entry in the activity's guideImages array. Each page
 * is inflated, given its image and added to the activity's guidePages list, and removed again when
 * the pager discards it, so that list holds only the pages currently alive.
 */
package com.dorvaza.cyqz.login;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvaza.cyqz.R;

class FirstGuidePagerAdapter extends PagerAdapter {

    final FirstGuideActivity activity;

    FirstGuidePagerAdapter(FirstGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RelativeLayout guidePage = (RelativeLayout) LayoutInflater.from(activity).
                inflate(R.layout.fragment_guide_page, null);
        ((ImageView) guidePage.findViewById(R.id.iv_bg)).setImageResource(activity.guideImages[position]);
        container.addView(guidePage);
        activity.guidePages.add(guidePage);
        return guidePage;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page is its own key object (see instantiateItem).
        container.removeView((View) object);
        activity.guidePages.remove(object);
    }

    @Override
    public int getCount() {
        // Three images, for example, give positions 0 to 2.
        return activity.guideImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }
}
