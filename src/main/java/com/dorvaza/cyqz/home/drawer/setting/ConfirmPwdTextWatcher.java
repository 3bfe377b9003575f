package com.dorvaza.cyqz.home.drawer.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches the confirm-password field and updates its clear button and the submit button.
 */
class ConfirmPwdTextWatcher implements TextWatcher {
    final ModifyPwdActivity activity;

    ConfirmPwdTextWatcher(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(TextUtils.isEmpty(s.toString().trim())) {
            activity.clearConfirmButton.setVisibility(View.GONE);
            activity.submitButton.setEnabled(false);
        }else{
            activity.clearConfirmButton.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(activity.oldPwdEdit.getText().toString().trim()) && !TextUtils.isEmpty(activity.newPwdEdit.getText().toString().trim())){
                activity.submitButton.setEnabled(true);
            }else{
                activity.submitButton.setEnabled(false);
            }
        }
    }
}
