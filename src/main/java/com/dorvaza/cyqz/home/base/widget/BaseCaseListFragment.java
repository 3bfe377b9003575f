/*
 * Base fragment for a paged, pull-to-refresh list of cases; it acts as the view for a
 * NewsPresenter, and subclasses supply only the adapter. On creation it binds views, reads the
 * case type from its arguments, sets up the list and the load-more footer, and requests page 1.
 * The presenter calls showCase with each page, which records paging state and appends rows. A
 * refresh clears the adapter and starts again from page 1, while FragmentLoadMoreListener reads
 * currentPage and hasNextPage to request the next page.
 */
package com.dorvaza.cyqz.home.base.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.NetworkUtils;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.customview.DividerBuilder;
import com.dorvaza.cyqz.customview.refreshlayout.LoadingFooter;
import com.dorvaza.cyqz.customview.refreshlayout.RefreshView;
import com.dorvaza.cyqz.customview.refreshlayout.ScrollStyle;
import com.dorvaza.cyqz.details.widget.DetailsActivity;
import com.dorvaza.cyqz.entity.BannerEntity;
import com.dorvaza.cyqz.entity.CaseEntity;
import com.dorvaza.cyqz.home.base.BaseCaseAdapter;
import com.dorvaza.cyqz.home.news.NewsItemListener;
import com.dorvaza.cyqz.home.news.NewsPresenter;
import com.dorvaza.cyqz.home.news.NewsPresenterImpl;
import com.dorvaza.cyqz.home.news.NewsView;

import java.util.List;

public abstract class BaseCaseListFragment extends Fragment
		implements SwipeRefreshLayout.OnRefreshListener, NewsView, NewsItemListener {
	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout mRefreshView;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.load_more_layout)
	RefreshView mLoadMoreView;
	protected LinearLayoutManager layoutManager;

	protected NewsPresenter presenter;
	protected BaseCaseAdapter adapter;
	protected String caseType;
	/**
	 * Paging state taken from the last loaded page; it is package-private so that
	 * FragmentLoadMoreListener can read it.
	 */
	int currentPage;
	boolean hasNextPage;

	/**
	 * Number of items requested per page, used for the first load, refreshes and later pages
	 * alike.
	 */
	protected final int pageSize = 10;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_base_news_layout, null);
		ButterKnife.bind(this, root);
		this.presenter = new NewsPresenterImpl(this);
		// A fragment created without arguments throws here, because getArguments() then returns
		// null.
		caseType = getArguments().getString("type");
		// Sets up the list and adapter; must run before initLoadMore and loadCases, since
		// results are added to this adapter.
		presenter.initList();
		presenter.initLoadMore();
		presenter.loadCases(caseType, pageSize, 1);
		return root;
	}

	@Override
	public void initList() {
		mRefreshView.setColorSchemeResources(
				android.R.color.holo_blue_light, android.R.color.holo_red_light,
				android.R.color.holo_orange_light, android.R.color.holo_green_light);
		mRefreshView.setOnRefreshListener(this);
		mRecyclerView.setHasFixedSize(false);
		layoutManager = new LinearLayoutManager(getActivity());
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.addItemDecoration(
				new DividerBuilder(getActivity())
						.setDividerColor(getActivity().getResources().getColor(R.color.color_line_gray))
						.setDividerSize(R.dimen.divider_height)
						.setMargins(R.dimen.classification_text_size, R.dimen.classification_text_size)
						.build());
		// The subclass builds the adapter and gets this fragment as the listener for item clicks.
		adapter = createAdapter(this);
		mRecyclerView.setAdapter(adapter);
	}

	public abstract BaseCaseAdapter createAdapter(NewsItemListener listener);

	@Override
	public void initLoadMore() {
		mLoadMoreView.setType(ScrollStyle.FOLLOW);
		mLoadMoreView.setListener(new FragmentLoadMoreListener(this));
		mLoadMoreView.setFooter(new LoadingFooter(MyApplication.getAppContext()));
	}

	@Override
	public void showBanners(List<BannerEntity> banners) {
	}

	@Override
	public void showCase(CaseEntity data) {
		hideLoading();
		// Paging state comes from the server response rather than a local counter, so the next
		// request follows the page the server reported.
		this.currentPage = data.getCurrentPage();
		this.hasNextPage = data.getIsHasNextPage();
		// Appends rather than replaces; a refresh relies on onRefresh having cleared the adapter
		// first.
		adapter.addItems(data.getDataList());
	}

	@Override
	public void showError() {
		UiUtils.showToast(MyApplication.getAppContext(), getString(R.string.toast_reload_load_data));
	}

	@Override
	public void openCase(int position) {
		// The position comes from the clicked view's holder, and the row is cast to
		// CaseEntity.NewsInfo; its code and title go to DetailsActivity as extras.
		CaseEntity.NewsInfo item =  ((CaseEntity.NewsInfo) adapter.getItem(position));
		Intent intent = new Intent(getContext(), DetailsActivity.class);
		intent.putExtra("case_code", item.getCaseCode());
		intent.putExtra("case_title", item.getCaseName());
		startActivity(intent);
	}

	@Override
	public void hideLoading() {
		// Stops both indicators, because either a pull-refresh or a load-more may have started the
		// request.
		mRefreshView.setRefreshing(false);
		mLoadMoreView.finishLoading();
	}

	@Override
	public void onItemClick(View v) {
		// Passes the row position to the presenter rather than opening the details screen here.
		presenter.onCaseClick(adapter.getPosition(v));
	}

	@Override
	public void onRefresh() {
		// Without a network, the spinner stops and the existing rows stay. Otherwise the rows are
		// cleared before page 1 is requested, so the new results do not append to the old ones.
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			hideLoading();
			UiUtils.showToast(getActivity(), getString(R.string.toast_notwork_exception));
		} else {
			adapter.clear();
			presenter.loadCases(caseType, pageSize, 1);
		}
	}

}
