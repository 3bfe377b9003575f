package com.dorvaza.cyqz.login;

import org.json.JSONObject;

import com.leau.utils.http.RequestInfo;
import com.leau.utils.http.callback.StringCallback;
import com.leau.utils.json.JsonUtils;
import com.dorvaza.cyqz.entity.UserInfo;

/**
 * Handles a login or register reply: the user in "data" when the result is "success", with the
 * password that was sent (saving the login info needs it); any other reply goes to onFailed.
 */
abstract class UserReplyCallback extends StringCallback {

    final String password;

    UserReplyCallback(String password) {
        this.password = password;
    }

    abstract void onUser(UserInfo user);

    /**
     * @param result the reply's result ("error", "failure"), or null when no reply could be read
     */
    abstract void onFailed(String result);

    @Override
    public void onError(RequestInfo requestInfo, Exception e) {
        // A request error is reported like an unreadable reply, with a null result.
        onFailed(null);
    }

    @Override
    public void onResponse(String response) {
        String result = null;
        UserInfo user = null;
        try {
            JSONObject json = new JSONObject(response);
            result = json.optString("result");
            if ("success".equals(result)) {
                // A missing or non-object data field throws here, which lands in the catch below.
                user = JsonUtils.fromJson(json.getJSONObject("data").toString(), UserInfo.class);
                // 保存登录信息要用到密码
                user.setPwd(password);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reset, so a reply that said success but had no readable user is reported as
            // unreadable.
            result = null;
        }
        // Exactly one of onUser and onFailed runs for each reply.
        if (user != null) {
            onUser(user);
        } else {
            onFailed(result);
        }
    }
}
