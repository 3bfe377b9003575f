/*
 * Second step of password recovery. It takes the phone number verified in ForgotPwdActvity from
 * the intent extra, and once both password fields agree it sends the new password for that number.
 * A loading dialog stays up during the request, and the error handlers below and onDestroy close
 * it through dismissLoading.
 */
package com.dorvaza.cyqz.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.leau.utils.http.HttpRequest;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;

/**
 * 找回密码第二步：设置新密码
 */
public class ChangePwdActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;

    Toolbar mToolbar;
    TextView mTitleTv;
    EditText newPwdEdit;
    EditText confirmPwdEdit;
    Button submitButton;

    String phoneNumber;

    /** 等待对话框对象 */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_change_pwd);
        // This is the same extra key that ForgotPwdActvity fills after the SMS code passes. If the
        // extra is absent, phoneNumber stays null.
        phoneNumber = getIntent().getStringExtra("extra_phone_number");
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        newPwdEdit = (EditText) findViewById(R.id.et_new_pwd);
        confirmPwdEdit = (EditText) findViewById(R.id.et_confirm_pwd);
        submitButton = (Button) findViewById(R.id.btn_submit);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTv.setText(getString(R.string.title_activity_change_pwd));
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed before checking, so input of only spaces counts as empty and
        // surrounding spaces never become part of the new password.
        String newPwd = newPwdEdit.getText().toString().trim();
        String confirmPwd = confirmPwdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)) {
            UiUtils.showToast(context, getString(R.string.account_input_pwd));
        } else if (TextUtils.isEmpty(confirmPwd)) {
            UiUtils.showToast(context, getString(R.string.account_input_confirm_pwd));
        } else if (!newPwd.equals(confirmPwd)) {
            UiUtils.showToast(context, getString(R.string.account_pwd_not_same));
        } else {
            // No cancel listener is passed. The reference is kept so that dismissLoading can close
            // the dialog later.
            loadingDialog = UiUtils.createLoadingDialog(getString(R.string.account_resetting_pwd), context, null);
            HttpRequest.newRequest()
                    .url("https://api.example/server/app/api/users/password/reset")
                    .addParam("mobileNum", phoneNumber)
                    .addParam("password", newPwd)
                    .build()
                    .execute(new ChangePwdCallback(this));
        }
    }

    /**
     * Nothing in this class calls this method. It closes the dialog and shows the request-failed
     * message.
     */
    void handleRequestError() {
        dismissLoading();
        UiUtils.showToast(context, getString(R.string.account_reset_pwd_failed));
    }

    void handleChangePwdFailed() {
        dismissLoading();
        UiUtils.showToast(context, getString(R.string.account_reset_pwd_error));
    }

    /**
     * The null check covers a screen where no request was ever started, and isShowing skips a
     * dialog that is already closed.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still open when the screen is destroyed is closed here rather than left on a
        // finished activity.
        dismissLoading();
        super.onDestroy();
    }
}
