/*
 * Finishes a successful password setup. It closes any loading dialog, records the user as current
 * and saves the login, confirms with a toast, then opens the home screen and closes this one. As a
 * Runnable it can be posted to the UI thread, which the dialog and activity calls require.
 */
package com.dorvaza.cyqz.login;

import android.content.Intent;

import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.entity.UserInfo;
import com.dorvaza.cyqz.home.HomeActivity;

class SetupPwdLoginRunnable implements Runnable {

    final SetupPwdActivity activity;

    final UserInfo info;

    SetupPwdLoginRunnable(SetupPwdActivity activity, UserInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        // 保存用户登录信息
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            // The null and isShowing checks let this run whether or not a dialog was opened.
            activity.loadingDialog.dismiss();
        }
        // The user is set in memory before being persisted, so the home screen started below sees
        // it.
        MyApplication.getInstance().setCurrentUser(info);
        MyApplication.getInstance().saveLoginInfo(info);
        UiUtils.showToast(activity.context, activity.getString(R.string.set_password_success));
        // 启动主界面
        Intent intent = new Intent(activity.context, HomeActivity.class);
        // CLEAR_TOP drops activities above an existing home instance, so back skips the login
        // flow.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
