/*
 * Timer tick for the forgot-password countdown. It posts message 1 to the activity's
 * countdownHandler, so UI updates happen on the handler's thread, not the timer's.
 */
package com.dorvaza.cyqz.login;

import android.os.Message;

import java.util.TimerTask;

class SendCodeTimerTask extends TimerTask {

    final ForgotPwdActvity activity;

    SendCodeTimerTask(ForgotPwdActvity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg  = activity.countdownHandler.obtainMessage(1);
        activity.countdownHandler.sendMessage(msg);
    }
}
