/*
 * Handles the reply to a change-password request. Network errors and rejected changes are passed
 * back to the activity. A successful change returns the user to the splash screen and closes this
 * screen.
 */
package com.dorvaza.cyqz.login;

import android.content.Intent;

import com.leau.utils.http.callback.ApiResponse;
import com.leau.utils.http.callback.ResultCallback;

import com.leau.utils.http.RequestInfo;

class ChangePwdCallback extends ResultCallback {

    final ChangePwdActivity activity;

    ChangePwdCallback(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RequestInfo requestInfo, Exception exception) {
        // Transport failures take a separate path from a reply that reports failure, which goes to
        // handleChangePwdFailed.
        activity.handleRequestError();
    }

    @Override
    public void onResponse(ApiResponse result) {
        if (result.isSuccess()) {
            Intent intent = new Intent(activity.context, SplashActivity.class);
            // CLEAR_TOP removes activities above an existing splash instance, so back does not
            // return to the password flow.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.handleChangePwdFailed();
        }
    }
}
