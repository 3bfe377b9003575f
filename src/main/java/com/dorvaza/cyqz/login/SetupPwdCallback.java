package com.dorvaza.cyqz.login;

import org.json.JSONObject;

import com.leau.utils.http.RequestInfo;
import com.leau.utils.http.callback.StringCallback;
import com.leau.utils.json.JsonUtils;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.MainThreadUtils;
import com.dorvaza.cyqz.entity.UserInfo;

/**
 * Handles the register request: the new user in "data" is signed in, an error means the phone is
 * already registered.
 */
class SetupPwdCallback extends StringCallback {

    final SetupPwdActivity activity;

    final String password;

    SetupPwdCallback(SetupPwdActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onError(RequestInfo requestInfo, Exception e) {
        activity.showErrorMessage(R.string.account_register_failed);
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if ("success".equals(json.optString("result"))) {
                UserInfo user = JsonUtils.fromJson(json.getJSONObject("data").toString(), UserInfo.class);
                // 保存登录信息要用到密码
                user.setPwd(password);
                MainThreadUtils.postOnMainThread(new SetupPwdLoginRunnable(activity, user));
            } else if ("error".equals(json.optString("result"))) {
                activity.showErrorMessage(R.string.account_exist);
            } else {
                activity.showErrorMessage(R.string.account_register_failed);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showErrorMessage(R.string.account_register_failed);
        }
    }
}
