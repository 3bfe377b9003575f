/*
 * Receives the reply to the tip-off upload started by ReportEditActivity and acts on that
 * activity's fields. A failure clears its submitting flag and leaves the form open. A success sets
 * RESULT_OK and finishes the activity. Both paths dismiss the shared progress dialog first.
 */
package com.dorvaza.cyqz.home.report.widget;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;
import com.leau.utils.http.RequestInfo;
import com.leau.utils.http.callback.RequestCallback;

/**
 * Ends a tip-off upload: the dialog goes, and the screen closes on success or can submit again
 * on failure.
 */
class ReportSubmitCallback extends RequestCallback {
    final ReportEditActivity activity;

    ReportSubmitCallback(ReportEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(RequestInfo requestInfo, Exception e) {
        activity.progressDialog.dismiss();
        activity.submitting = false;
        UiUtils.showToast(activity.context, activity.getString(R.string.report_submit_failed));
    }

    @Override
    public void onSuccess(String response) {
        activity.progressDialog.dismiss();
        UiUtils.showToast(activity.context, activity.getString(R.string.report_submit_success));
        // This is set before finish so that the result reaches the screen that started this one.
        activity.setResult(ReportEditActivity.RESULT_OK);
        activity.finish();
    }
}
