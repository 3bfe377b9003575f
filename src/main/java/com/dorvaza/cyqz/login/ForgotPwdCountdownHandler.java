/*
 * Drives the forgot-password code countdown on the handler's thread, one tick per message.
 */
package com.dorvaza.cyqz.login;

import android.os.Handler;
import android.os.Message;

class ForgotPwdCountdownHandler extends Handler {

    final ForgotPwdActvity activity;

    ForgotPwdCountdownHandler(ForgotPwdActvity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 更新获取验证码倒计时
            case 1:
                // From countdownSeconds 2, ticks leave 1 then 0 with the button disabled. The
                // third tick re-enables it and stops the countdown.
                if (activity.countdownSeconds > 0) {
                    activity.countdownSeconds--;
                    activity.sendCodeBtn.setEnabled(false);
                } else {
                    activity.sendCodeBtn.setEnabled(true);
                    activity.cancelCountdown();
                }
                // Runs on every tick, including the last one, so the label also reflects the reset
                // state.
                activity.updateSendCodeText();
                break;

        }
    }
}
