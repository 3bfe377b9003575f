/*
 * Relays the outcome of loadData's request back to the activity. On failure it reports
 * onDataFailed, stops the load-more footer and dismisses the dialog. On success it passes the body
 * to onDataLoaded, then swaps the list for the empty image when getDataList is empty.
 */
package com.dorvaza.cyqz.home.drawer;

import android.view.View;

import com.leau.utils.http.RequestInfo;

import com.leau.utils.http.callback.RequestCallback;
import com.dorvaza.cyqz.common.ValidationUtils;

class DrawerDataCallback extends RequestCallback {

    final BaseDrawerItemActivity activity;

    DrawerDataCallback(BaseDrawerItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(RequestInfo info, Exception e) {

        activity.onDataFailed();
        activity.finishLoadMore();
        // A failure shows the empty view only while the list shows nothing.
        if (activity.adapter.getItemCount() == 0) {
            activity.mRecycleView.setVisibility(View.GONE);
            activity.mEmptyView.setVisibility(View.VISIBLE);
        }


        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(String json) {


        activity.onDataLoaded(json);

        // Checked after onDataLoaded so the subclass has already stored the new results.
        if (ValidationUtils.isEmptyCollection(activity.getDataList())) {
            activity.mRecycleView.setVisibility(View.GONE);
            activity.mEmptyView.setVisibility(View.VISIBLE);
        }

        activity.dismissLoadingDialog();
    }

}
