package com.dorvaza.cyqz.home.drawer.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches the new-password field and updates its clear button and the submit button.
 */
class NewPwdTextWatcher implements TextWatcher {
    final ModifyPwdActivity activity;

    NewPwdTextWatcher(ModifyPwdActivity activity) {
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
            activity.clearNewButton.setVisibility(View.GONE);
            activity.submitButton.setEnabled(false);
        }else{
            activity.clearNewButton.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(activity.oldPwdEdit.getText().toString().trim()) && !TextUtils.isEmpty(activity.confirmPwdEdit.getText().toString().trim())){
                activity.submitButton.setEnabled(true);
            }else{
                activity.submitButton.setEnabled(false);
            }
        }
    }
}
