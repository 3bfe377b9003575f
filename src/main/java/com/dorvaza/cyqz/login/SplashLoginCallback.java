package com.dorvaza.cyqz.login;

import org.json.JSONObject;

import com.leau.utils.http.RequestInfo;
import com.leau.utils.http.callback.StringCallback;
import com.leau.utils.json.JsonUtils;
import com.dorvaza.cyqz.entity.UserInfo;

/**
 * Handles the splash screen's automatic login: a user goes home, anything else to the login screen.
 */
class SplashLoginCallback extends StringCallback {

    final SplashActivity activity;

    final String password;

    SplashLoginCallback(SplashActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onError(RequestInfo requestInfo, Exception e) {
        activity.onAutoLoginFailed();
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if ("success".equals(json.optString("result"))) {
                UserInfo user = JsonUtils.fromJson(json.getJSONObject("data").toString(), UserInfo.class);
                user.setPwd(password);
                activity.onAutoLoginSuccess(user);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.onAutoLoginFailed();
    }
}
