/*
 * Enables the password screen's submit button only when the old, new and confirm fields all hold
 * non-blank text. It shows the watched field's clear button while that field is non-blank.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches a password field (the old one unless given another clear button) and updates its clear
 * button and the submit button.
 */
class PasswordTextWatcher implements TextWatcher {
    final ModifyPwdActivity activity;
    private final View clearButton;

    PasswordTextWatcher(ModifyPwdActivity activity) {
        // Falls back to clearOldButton; any other clear button needs the two-argument form.
        this(activity, activity.clearOldButton);
    }

    PasswordTextWatcher(ModifyPwdActivity activity, View clearButton) {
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
        // Text is trimmed first, so a field of only spaces counts as empty. The clear button hides
        // and submit turns off without checking the other fields.
        if(TextUtils.isEmpty(s.toString().trim())) {
            clearButton.setVisibility(View.GONE);
            activity.submitButton.setEnabled(false);
        }else{
            clearButton.setVisibility(View.VISIBLE);
            // The watched field is non-blank, but all three fields are checked again. For example,
            // old abc, new xyz and confirm of one space leaves submit disabled.
            if(!TextUtils.isEmpty(activity.oldPwdEdit.getText().toString().trim())
                    && !TextUtils.isEmpty(activity.newPwdEdit.getText().toString().trim()) && !TextUtils.isEmpty(activity.confirmPwdEdit.getText().toString().trim())){
                activity.submitButton.setEnabled(true);
            }else{
                activity.submitButton.setEnabled(false);
            }
        }
    }
}
