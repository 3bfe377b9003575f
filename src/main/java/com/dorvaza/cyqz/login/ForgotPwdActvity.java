/*
 * First step of password recovery: the user enters a phone number, requests an SMS code through
 * SMSSDK, and submits it. Sending a code starts a 60-second Timer countdown, with the button
 * disabled and its label redrawn by updateSendCodeText. SDK results reach handleMessage through
 * smsHandler. On a verified code it passes the stored number to ChangePwdActivity and closes this
 * screen. onDestroy stops the timer and unregisters from the SDK.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.common.ValidationUtils;

import java.util.Timer;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

/**
 * 找回密码第一步：手机号和短信验证码
 */
public class ForgotPwdActvity extends AppCompatActivity implements Handler.Callback {

    Context context;

    @BindView(R.id.et_phone)
    EditText phoneET;

    @BindView(R.id.et_sms_code)
    EditText smsCodeET;

    @BindView(R.id.btn_send_code)
    Button sendCodeBtn;

    @BindView(R.id.btn_next_step)
    Button nextStepBtn;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    /** 重新获取验证码的倒计时（秒） */
    int countdownSeconds;
    Timer countdownTimer;
    Handler countdownHandler = new ForgotPwdCountdownHandler(this);

    /** 短信SDK的回调在这个Handler里处理 */
    Handler smsHandler = new Handler(this);
    /**
     * The instance is kept in a field so that onDestroy can unregister exactly the one that
     * onCreate registered.
     */
    EventHandler smsEventHandler;

    /** 提交验证的手机号 */
    String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_forgot_pwd);
        ButterKnife.bind(this);
        initToolbar();
        smsEventHandler = new ForgotPwdSmsEventForwarder(this, smsHandler);
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.back_btn_bg);
        mToolbar.setNavigationOnClickListener(new ForgotPwdCloseListener(this));
        mTitleTv.setText(getString(R.string.title_activity_forgot_pwd));
    }

    /**
     * 发送验证码，并开始倒计时
     */
    @OnClick(R.id.btn_send_code)
    void sendSMS() {
        String phone = phoneET.getText().toString().trim();
        // Nothing is sent and no countdown starts unless the number passes checkPhoneNumber, which
        // has already shown the reason for a failure.
        if (checkPhoneNumber(phone)) {
            // The same "86" argument goes to submitVerificationCode, so the code is checked
            // against the number it was sent to.
            SMSSDK.getVerificationCode("86", phone);
            countdownSeconds = 60;
            sendCodeBtn.setEnabled(false);
            updateSendCodeText();
            // Any earlier timer is cancelled before the new one is made, so only one stays
            // scheduled. The first tick comes one second after the press, then one every second.
            cancelCountdown();
            countdownTimer = new Timer();
            countdownTimer.schedule(new SendCodeTimerTask(this), 1000, 1000);
        }
    }

    /**
     * 提交验证码，验证通过后进入重置密码
     */
    @OnClick(R.id.btn_next_step)
    void goStepActivity() {
        String phone = phoneET.getText().toString().trim();
        String code = smsCodeET.getText().toString().trim();
        if (!checkPhoneNumber(phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            UiUtils.showToast(context, getString(R.string.account_input_sms_code));
        } else {
            // The number is saved only here, at submit time, so handleMessage forwards the number
            // that was verified even if the field is edited in the meantime.
            phoneNumber = phone;
            SMSSDK.submitVerificationCode("86", phone, code);
        }
    }

    /**
     * Returns false after exactly one toast: empty input gets the enter-phone message, and a
     * malformed number gets the invalid-phone message.
     */
    private boolean checkPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            UiUtils.showToast(context, getString(R.string.account_input_phone));
            return false;
        } else if (!ValidationUtils.isPhoneNumber(phone)) {
            UiUtils.showToast(context, getString(R.string.account_phone_invalid));
            return false;
        }
        return true;
    }

    void cancelCountdown() {
        if (countdownTimer != null) {
            // Nulling the field makes repeated calls do nothing and marks that no timer is active.
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    void updateSendCodeText() {
        // For example, at 60 seconds the resend text is formatted with 60. At 0 or below, the
        // plain send-code label returns.
        if (countdownSeconds > 0) {
            sendCodeBtn.setText(getString(R.string.account_resend_countdown, countdownSeconds));
        } else {
            sendCodeBtn.setText(getString(R.string.account_send_code));
        }
    }

    /**
     * 短信SDK的结果：arg1 = 事件，arg2 = 结果
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Only the submit and get-code events are handled. Any other event falls through, and true
        // is returned for every message.
        if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
            if (msg.arg2 == SMSSDK.RESULT_COMPLETE) {
                Intent intent = new Intent(context, ChangePwdActivity.class);
                intent.putExtra("extra_phone_number", phoneNumber);
                startActivity(intent);
                // Finishing here means that pressing back from ChangePwdActivity does not return
                // to the code form.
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
        cancelCountdown();
        // After this call, SDK events are no longer passed to this destroyed screen.
        SMSSDK.unregisterEventHandler(smsEventHandler);
        super.onDestroy();
    }
}
