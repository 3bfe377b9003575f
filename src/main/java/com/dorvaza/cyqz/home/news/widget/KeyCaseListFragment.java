/*
 * A news case list with an image banner above it. onCreateView inflates and binds the layout,
 * creates the presenter and reads the case type from the arguments. It then has the presenter set
 * up the list and load-more before loading the banners and page 1 of the cases. onRefresh reloads
 * page 1 and the banners with the adapter emptied first, or shows a network error toast when
 * offline.
 */
package com.dorvaza.cyqz.home.news.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.NetworkUtils;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.entity.BannerEntity;
import com.dorvaza.cyqz.home.news.NewsPresenterImpl;

import java.util.List;

/**
 * 重点案件Fragment
 */

public class KeyCaseListFragment extends NewsCaseListFragment {

    @BindView(R.id.simple_banner)
    SimpleImageBanner mSimpleBanner;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The type is stored under "type", the key onCreateView reads back. Without this factory the
     * arguments are missing.
     */
    public static KeyCaseListFragment newInstance(String type) {
        KeyCaseListFragment f = new KeyCaseListFragment();
        Bundle args = new Bundle();

        args.putString("type", type);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_case_list_fragment, null);
        ButterKnife.bind(this, view);
        //构建NewPresenter,并为View对象赋值
        presenter = new NewsPresenterImpl(this);

        // Arguments must have been set through newInstance, otherwise getArguments() returns null
        // here.
        caseType = getArguments().getString("type");

        presenter.initList();
        presenter.initLoadMore();

        presenter.loadBanners();
        // Pages start at 1, both here and in onRefresh.
        presenter.loadCases(caseType, pageSize, 1);

        return view;
    }

    /**
     * Sets up the list
     */
    @Override
    public void initList() {
        super.initList();
        // Runs after the base setup and needs mRecyclerView already bound. It turns off the list's
        // own nested scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void showBanners(@NonNull List<BannerEntity> list) {
        // An empty list leaves the banner as it was, so any earlier banner items stay on screen
        // rather than being cleared.
        if (list.size() > 0) {
            mSimpleBanner.setSource(list).startScroll();
        }
    }

    @Override
    public void onRefresh() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            // The loading indicator is hidden on this path too, because no reload follows.
            hideLoading();
            UiUtils.showToast(getActivity(), getString(R.string.intelligent_security_net_error));

        } else {
            // The adapter is emptied before page 1 is requested, so the new results do not add to
            // the old rows.
            adapter.clearData();
            presenter.loadCases(caseType, pageSize, 1);
            presenter.loadBanners();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
