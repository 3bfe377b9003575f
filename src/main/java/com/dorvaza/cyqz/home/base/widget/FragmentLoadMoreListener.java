/*
 * Answers the load-more footer's request by loading the fragment's next page, reading the
 * fragment's paging state and presenter directly.
 */
package com.dorvaza.cyqz.home.base.widget;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.NetworkUtils;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.customview.refreshlayout.OnLoadMoreListener;

class FragmentLoadMoreListener implements OnLoadMoreListener {

	final BaseCaseListFragment fragment;

	FragmentLoadMoreListener(BaseCaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		if (!NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
			fragment.hideLoading();
			UiUtils.showToast(fragment.getActivity(), fragment.getString(R.string.toast_notwork_exception));
		} else if (fragment.hasNextPage) {
			// Requests the page after the last one the server reported; for example, page 3 after
			// page 2 was shown.
			fragment.presenter.loadCases(fragment.caseType, fragment.pageSize, fragment.currentPage + 1);
		} else {
			// With no further page, the footer is simply stopped so that it does not keep
			// spinning.
			fragment.hideLoading();
		}
	}
}
