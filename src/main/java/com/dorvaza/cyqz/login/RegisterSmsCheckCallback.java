/*
 * Handles the server's reply on whether a phone number is already registered during sign-up. For
 * an unused number it opens the SMS code verification screen and closes registration. Otherwise,
 * or on any failure, it shows a toast and stays.
 */
package com.dorvaza.cyqz.login;

import android.content.Intent;

import org.json.JSONObject;

import com.leau.utils.http.RequestInfo;

import com.leau.utils.http.callback.StringCallback;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;

class RegisterSmsCheckCallback extends StringCallback {

    final RegisterActivity activity;

    final String phoneNumber;

    RegisterSmsCheckCallback(RegisterActivity activity,
            String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onError(RequestInfo requestInfo, Exception e) {
        // The loading indicator is dismissed on every outcome, error or response.
        activity.dismissLoading();
        UiUtils.showToast(activity.context, activity.getString(R.string.validate_code_get_failed));
    }

    @Override
    public void onResponse(String response) {
        try {
            activity.dismissLoading();
            JSONObject json = new JSONObject(response);
            // optBoolean yields false when the key is absent, so {} is treated as an unused number
            // and continues.
            boolean exist = json.optBoolean("isExists");
            if (!exist) {
                Intent intent = new Intent(activity.context, VerifySmsCodeActivity.class);
                // The verify screen reads the number back under this extra key.
                intent.putExtra("extra_phone_number", phoneNumber);
                activity.startActivity(intent);
                activity.finish();
            } else {
                UiUtils.showToast(activity.context, activity.getString(R.string.account_exist));
            }
        } catch (Exception e) {
            // Invalid JSON is logged and told to the user as a failed request.
            e.printStackTrace();
            // Malformed JSON, or an exception from starting the next screen, gets the same toast
            // as a network error.
            UiUtils.showToast(activity.context, activity.getString(R.string.validate_code_get_failed));
        }
    }
}
