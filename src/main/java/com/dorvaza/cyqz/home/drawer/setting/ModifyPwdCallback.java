/*
 * Turns the reply to a password change into screen feedback. Success hands the submitted password
 * to ModifyPwdActivity.onPasswordUpdated; anything else shows an error message.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import com.leau.utils.http.RequestInfo;
import com.leau.utils.http.callback.ApiResponse;
import com.leau.utils.http.callback.ResultCallback;
import com.dorvaza.cyqz.R;

class ModifyPwdCallback extends ResultCallback {
    final ModifyPwdActivity activity;
    final String password;

    ModifyPwdCallback(ModifyPwdActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onFailure(RequestInfo call, Exception e) {
        activity.showErrorMessage(R.string.modify_password_failed);
    }

    @Override
    public void onResponse(ApiResponse response) {
        // isError picks the distinct error text. Any other non-success reply, and a failed
        // request, both show the generic failure text.
        if(response.isSuccess()){
            activity.onPasswordUpdated(password);
        }else{
            if(response.isError()){
                activity.showErrorMessage(R.string.modify_password_error);
            }else{
                activity.showErrorMessage(R.string.modify_password_failed);
            }
        }
    }
}
