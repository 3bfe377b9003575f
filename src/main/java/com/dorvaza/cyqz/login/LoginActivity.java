/*
 * Login screen. It checks the phone number and password, sends them, and on a returned user stores
 * that user in MyApplication and opens HomeActivity. Text links lead to registration, password
 * recovery and the agreement. LoginCallback turns the reply into either onLoginSuccess or
 * showErrorMessage, and both of those close the loading dialog first.
 */
package com.dorvaza.cyqz.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.leau.utils.http.HttpRequest;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.common.ValidationUtils;
import com.dorvaza.cyqz.entity.UserInfo;
import com.dorvaza.cyqz.home.HomeActivity;

/**
 * 登录页面
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;

    Toolbar mToolbar;
    TextView mTitleTv;
    EditText phoneEdit;
    EditText pwdEdit;
    Button loginButton;
    TextView registerText;
    TextView forgotPwdText;
    TextView agreementText;

    /** 等待对话框对象 */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_login);
        // initViews must run first, because initToolbar and bindListeners both use the fields it
        // fills.
        initViews();
        initToolbar();
        bindListeners();
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTv.setText(getString(R.string.title_activity_login));
    }

    /**
     * 根据id找到布局里相应的View
     */
    private void initViews() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        pwdEdit = (EditText) findViewById(R.id.et_pwd);
        loginButton = (Button) findViewById(R.id.btn_login);
        registerText = (TextView) findViewById(R.id.tv_register);
        forgotPwdText = (TextView) findViewById(R.id.tv_forgot_pwd);
        agreementText = (TextView) findViewById(R.id.tv_agreement);
    }

    private void bindListeners() {
        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        forgotPwdText.setOnClickListener(this);
        agreementText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves all four clickable views. Any id not listed here is ignored.
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register:
                startActivity(new Intent(context, RegisterActivity.class));
                break;
            case R.id.tv_forgot_pwd:
                startActivity(new Intent(context, ForgotPwdActvity.class));
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(context, AgreementActivity.class));
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        String phone = phoneEdit.getText().toString().trim();
        String password = pwdEdit.getText().toString().trim();
        // The checks stop at the first failure, in this order: empty phone, invalid phone, empty
        // password. Each toast therefore names a single problem.
        if (TextUtils.isEmpty(phone)) {
            UiUtils.showToast(context, getString(R.string.account_input_phone));
        } else if (!ValidationUtils.isPhoneNumber(phone)) {
            UiUtils.showToast(context, getString(R.string.account_phone_invalid));
        } else if (TextUtils.isEmpty(password)) {
            UiUtils.showToast(context, getString(R.string.account_input_pwd));
        } else {
            // The dialog is created with no cancel listener and kept so that dismissLoading can
            // close it when the reply arrives.
            loadingDialog = UiUtils.createLoadingDialog(getString(R.string.account_logging_in), context, null);
            // The password is also handed to LoginCallback, which passes it to its parent class.
            HttpRequest.post()
                    .url("https://api.example/server/app/api/users/login")
                    .addParam("mobileNum", phone)
                    .addParam("password", password)
                    .build()
                    .execute(new LoginCallback(this, password));
        }
    }

    /**
     * Reached through LoginCallback.onUser. The user is set as current and saved before
     * HomeActivity starts, and finishing takes login off the back stack.
     */
    void onLoginSuccess(UserInfo user) {
        dismissLoading();
        MyApplication.getInstance().setCurrentUser(user);
        MyApplication.getInstance().saveLoginInfo(user);
        Intent intent = new Intent(context, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Reached through LoginCallback.onFailed: a null result selects account_login_failed, and any
     * other result selects account_login_error.
     */
    void showErrorMessage(@StringRes int strResId) {
        dismissLoading();
        UiUtils.showToast(context, getString(strResId));
    }

    void dismissLoading() {
        // Does nothing when no dialog was ever created or the dialog is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
