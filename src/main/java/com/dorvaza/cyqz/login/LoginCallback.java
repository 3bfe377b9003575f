package com.dorvaza.cyqz.login;

import org.json.JSONObject;

import com.leau.utils.http.RequestInfo;
import com.leau.utils.http.callback.StringCallback;
import com.leau.utils.json.JsonUtils;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.entity.UserInfo;

/**
 * Handles the login request: the user in "data" on success, a wrong phone or password otherwise.
 */
class LoginCallback extends StringCallback {

    final LoginActivity activity;

    final String password;

    LoginCallback(LoginActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onError(RequestInfo requestInfo, Exception e) {
        activity.showErrorMessage(R.string.account_login_failed);
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if ("success".equals(json.optString("result"))) {
                UserInfo user = JsonUtils.fromJson(json.getJSONObject("data").toString(), UserInfo.class);
                // 保存登录信息要用到密码
                user.setPwd(password);
                activity.onLoginSuccess(user);
            } else {
                activity.showErrorMessage(R.string.account_login_error);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showErrorMessage(R.string.account_login_failed);
        }
    }
}
