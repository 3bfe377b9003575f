/*
 * Sends an SMS code to the number from "extra_phone_number" and checks the code the user types,
 * moving on to SetupPwdActivity when it matches. SMS SDK callbacks pass through SmsEventForwarder
 * into smsHandler, so handleMessage runs on the main thread. While resending is locked, a Timer
 * posts a tick to countdownHandler once a second through VerifySmsTimerTask. The SDK handler is
 * registered in onCreate before the first send, and it is unregistered, with the timer cancelled,
 * in onDestroy.
 */
package com.dorvaza.cyqz.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;

import java.util.Timer;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

/**
 * 注册第二步：给手机号发送短信验证码并验证
 */
public class VerifySmsCodeActivity extends AppCompatActivity implements View.OnClickListener,
        Handler.Callback {

    Context context;

    Toolbar mToolbar;
    TextView mTitleTv;
    TextView phoneTipText;
    EditText smsCodeEdit;
    TextView countdownText;
    Button nextStepButton;

    String phoneNumber;

    /** 重新发送验证码的倒计时（秒） */
    int countdownSeconds;
    Timer countdownTimer;
    /**
     * VerifySmsTimerTask posts its what=1 messages here from the Timer's own thread.
     */
    Handler countdownHandler = new VerifySmsCountdownHandler(this);

    /** 短信SDK的回调在这个Handler里处理 */
    Handler smsHandler = new Handler(this);
    EventHandler smsEventHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_verify_sms_code);
        phoneNumber = getIntent().getStringExtra("extra_phone_number");
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        phoneTipText = (TextView) findViewById(R.id.tv_phone_tip);
        smsCodeEdit = (EditText) findViewById(R.id.et_sms_code);
        countdownText = (TextView) findViewById(R.id.tv_countdown);
        nextStepButton = (Button) findViewById(R.id.btn_next_step);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTv.setText(getString(R.string.title_activity_verify_sms));
        phoneTipText.setText(getString(R.string.account_code_sent_to, phoneNumber));
        countdownText.setOnClickListener(this);
        nextStepButton.setOnClickListener(this);

        smsEventHandler = new SmsEventForwarder(this, smsHandler);
        // This is registered before sendSmsCode, so the result of the very first send has a
        // handler to reach.
        SMSSDK.registerEventHandler(smsEventHandler);
        sendSmsCode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_countdown:
                sendSmsCode();
                break;
            case R.id.btn_next_step:
                String code = smsCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    UiUtils.showToast(context, getString(R.string.account_input_sms_code));
                } else {
                    // Nothing is decided here. The outcome arrives later in handleMessage as
                    // EVENT_SUBMIT_VERIFICATION_CODE.
                    SMSSDK.submitVerificationCode("86", phoneNumber, code);
                }
                break;
        }
    }

    /**
     * 发送验证码，并开始倒计时
     */
    void sendSmsCode() {
        SMSSDK.getVerificationCode("86", phoneNumber);
        // Each send restarts the count at 60. The disabled countdown text ignores taps, so no
        // resend is possible meanwhile.
        countdownSeconds = 60;
        countdownText.setEnabled(false);
        updateCountdownText();
        // Any running timer is stopped first, so a resend leaves exactly one timer posting ticks
        // rather than two.
        cancelCountdown();
        countdownTimer = new Timer();
        // The first tick comes after 1000 ms, then one every 1000 ms until cancelCountdown.
        countdownTimer.schedule(new VerifySmsTimerTask(this), 1000, 1000);
    }

    void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    void updateCountdownText() {
        // A count of zero or below shows the resend prompt instead of a number.
        if (countdownSeconds > 0) {
            countdownText.setText(getString(R.string.account_resend_countdown, countdownSeconds));
        } else {
            countdownText.setText(getString(R.string.account_resend_code));
        }
    }

    /**
     * 短信SDK的结果：arg1 = 事件，arg2 = 结果
     */
    @Override
    public boolean handleMessage(Message msg) {
        // SmsEventForwarder puts the event in arg1 and the result in arg2. Other events fall
        // through, and the message still counts as handled.
        if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
            if (msg.arg2 == SMSSDK.RESULT_COMPLETE) {
                // 验证通过，设置密码
                Intent intent = new Intent(context, SetupPwdActivity.class);
                intent.putExtra("extra_phone_number", phoneNumber);
                startActivity(intent);
                // Finishing also runs onDestroy, which stops the timer and unregisters the SDK
                // handler.
                finish();
            } else {
                UiUtils.showToast(context, getString(R.string.account_sms_code_error));
            }
        } else if (msg.arg1 == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
            if (msg.arg2 == SMSSDK.RESULT_COMPLETE) {
                UiUtils.showToast(context, getString(R.string.account_sms_code_sent));
            } else {
                UiUtils.showToast(context, getString(R.string.validate_code_get_failed));
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // This stops timer ticks and SDK callbacks from reaching a destroyed activity.
        cancelCountdown();
        SMSSDK.unregisterEventHandler(smsEventHandler);
        super.onDestroy();
    }
}
