/*
 * Handles the reply to a nickname change for ModifyNicknameActivity and closes its loading dialog
 * in both outcomes.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.app.Activity;
import android.content.Intent;

import com.leau.utils.http.RequestInfo;
import com.leau.utils.http.callback.RequestCallback;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;

class NicknameUpdateCallback extends RequestCallback {
    final ModifyNicknameActivity activity;
    final String nickName;

    NicknameUpdateCallback(ModifyNicknameActivity activity, String nickName) {
        this.activity = activity;
        this.nickName = nickName;
    }

    @Override
    public void onFailure(RequestInfo call, Exception e) {
        // On failure a network-error toast shows and the screen stays open.
        UiUtils.showToast(activity.context, activity.getString(R.string.network_error));
        // Dismissed only when it exists and is showing, since it may not have been created or may
        // already be closed.
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String response) {
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }

        // The saved name goes back as extra_nick_name with RESULT_OK. MySettingsActivity reads it
        // in case 4 of onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("extra_nick_name", nickName);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
