/*
 * Drives the verify-screen countdown, one tick per message with what equal to 1; other message
 * types are ignored.
 */
package com.dorvaza.cyqz.login;

import android.os.Handler;
import android.os.Message;

class VerifySmsCountdownHandler extends Handler {

    final VerifySmsCodeActivity activity;

    VerifySmsCountdownHandler(VerifySmsCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 更新获取验证码倒计时
            case 1:
                // From countdownSeconds 1, one tick gives 0 with the text disabled. The next tick
                // enables it and cancels the countdown.
                if (activity.countdownSeconds > 0) {
                    activity.countdownSeconds--;
                    activity.countdownText.setEnabled(false);
                } else {
                    activity.countdownText.setEnabled(true);
                    activity.cancelCountdown();
                }
                // Runs after both branches, so the final tick also refreshes the text.
                activity.updateCountdownText();
                break;
        }
    }
}
