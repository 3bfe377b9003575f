package com.dorvaza.cyqz.login;

import android.os.Message;

import java.util.TimerTask;

/**
 * Timer tick that posts a what=1 countdown message to the register screen's countdown handler.
 */
class VerifySmsTimerTask extends TimerTask {

    final VerifySmsCodeActivity activity;

    VerifySmsTimerTask(VerifySmsCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the Timer's own thread, so the text update is left to the handler.
        Message msg = activity.countdownHandler.obtainMessage(1);
        activity.countdownHandler.sendMessage(msg);
    }
}
