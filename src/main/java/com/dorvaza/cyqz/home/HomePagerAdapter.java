/*
 * Supplies the two fixed pages of the home ViewPager and their tab titles from string resources.
 */
package com.dorvaza.cyqz.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.home.news.widget.KeyCaseListFragment;
import com.dorvaza.cyqz.home.news.widget.NewsCaseListFragment;

/**
 * The two case lists of the home screen: key cases (type "01", with the banner) and news cases
 * (type "02").
 */
class HomePagerAdapter extends FragmentPagerAdapter {

    final Context context;

    HomePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the news list. FragmentPagerAdapter calls this only when
        // it has no fragment stored for that position, so making a new instance here is expected.
        return position == 0 ? KeyCaseListFragment.newInstance("01") : NewsCaseListFragment.newInstance("02");
    }

    @Override
    public int getCount() {
        // Must agree with the two cases in getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.home_tab_key_case : R.string.home_tab_news_case);
    }
}
