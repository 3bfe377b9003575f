/*
 * A case list fragment whose rows come from NewsAdapter. KeyCaseListFragment builds on it by
 * adding a banner.
 */
package com.dorvaza.cyqz.home.news.widget;

import android.os.Bundle;

import com.dorvaza.cyqz.home.base.BaseCaseAdapter;
import com.dorvaza.cyqz.home.base.widget.BaseCaseListFragment;
import com.dorvaza.cyqz.home.news.NewsItemListener;
import com.dorvaza.cyqz.home.news.adapter.NewsAdapter;

/**
 * 新闻警情Fragment
 */

public class NewsCaseListFragment extends BaseCaseListFragment {

    /**
     * 创建Fragment实例
     */
    public static NewsCaseListFragment newInstance(String type) {
        NewsCaseListFragment f = new NewsCaseListFragment();
        Bundle args = new Bundle();

        // The type travels in the arguments bundle so it is still there when the system recreates
        // the fragment.
        args.putString("type", type);
        f.setArguments(args);

        return f;
    }

    /**
     * 为Adapter赋值
     */
    @Override
    public BaseCaseAdapter createAdapter(NewsItemListener listener) {
        // The adapter is given this fragment.
        return new NewsAdapter(this);
    }

}
