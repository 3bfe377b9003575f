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
    private final View clearButton;

    NewPwdTextWatcher(ModifyPwdActivity activity) {
        this(activity, activity.clearNewButton);
    }

    NewPwdTextWatcher(ModifyPwdActivity activity, View clearButton) {
        this.activity = activity;
        this.clearButton = clearButton;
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
            clearButton.setVisibility(View.GONE);
            activity.submitButton.setEnabled(false);
        }else{
            clearButton.setVisibility(View.VISIBLE);
            activity.submitButton.setEnabled(!TextUtils.isEmpty(activity.oldPwdEdit.getText().toString().trim())
                    && !TextUtils.isEmpty(activity.newPwdEdit.getText().toString().trim())
                    && !TextUtils.isEmpty(activity.confirmPwdEdit.getText().toString().trim()));
        }
    }
}
