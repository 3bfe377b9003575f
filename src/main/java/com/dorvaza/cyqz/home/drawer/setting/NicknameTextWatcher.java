package com.dorvaza.cyqz.home.drawer.setting;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the nickname field: the confirm button is enabled once the text differs from the
 * original nickname (an emptied field is refused on confirm).
 */
class NicknameTextWatcher implements TextWatcher {
    final ModifyNicknameActivity activity;

    NicknameTextWatcher(ModifyNicknameActivity activity) {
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
        // Trimming means "bob " equals "bob" and keeps the button off. An emptied field differs
        // from a non-empty nickname, so it enables the button.
        activity.confirmButton.setEnabled(!s.toString().trim().equals(activity.nickname));
    }
}
