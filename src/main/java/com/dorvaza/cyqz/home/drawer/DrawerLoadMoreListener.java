/*
 * Handles the footer's load-more request by fetching the next page when loadMoreEnabled is set,
 * and always ends the footer's loading state.
 */
package com.dorvaza.cyqz.home.drawer;

import com.dorvaza.cyqz.customview.refreshlayout.OnLoadMoreListener;

class DrawerLoadMoreListener implements OnLoadMoreListener {

    final BaseDrawerItemActivity activity;

    DrawerLoadMoreListener(BaseDrawerItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {

        if (activity.loadMoreEnabled) {
            // Page is advanced before loadData so getRequestUrl sees the new value, e.g. 1 becomes
            // 2.
            activity.page += 1;
            activity.loadData();

            activity.finishLoadMore();
        } else {
            activity.finishLoadMore();
        }
    }
}
