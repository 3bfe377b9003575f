/*
 * Hands SMS SDK results to a Handler, so they are processed through that handler's queue rather
 * than on the callback's thread.
 */
package com.dorvaza.cyqz.login;

import android.os.Handler;
import android.os.Message;

import cn.smssdk.EventHandler;

class ForgotPwdSmsEventForwarder extends EventHandler {

    final ForgotPwdActvity activity;

    final Handler handler;


    ForgotPwdSmsEventForwarder(ForgotPwdActvity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        Message msg = new Message();
        // Event and result travel in arg1 and arg2, and the payload in obj; what stays 0.
        msg.arg1 = event;
        msg.arg2 = result;
        msg.obj = data;
        handler.sendMessage(msg);
    }
}
