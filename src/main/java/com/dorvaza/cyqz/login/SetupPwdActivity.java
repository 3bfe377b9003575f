/*
 * Third step of registration. It reads the phone number from the intent, checks that the two
 * password fields match, and sends a register request. SetupPwdCallback handles the reply. A
 * returned user is posted to the main thread inside a SetupPwdLoginRunnable, and a failure comes
 * back through showErrorMessage. The loading dialog covering the request has a cancel listener.
 */
package com.dorvaza.cyqz.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leau.utils.http.HttpRequest;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;

/**
 * 注册第三步：设置密码，注册成功后自动登录
 */
public class SetupPwdActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;

    EditText pwdEdit;
    EditText confirmPwdEdit;
    Button submitButton;

    String phoneNumber;

    /** 等待对话框对象 */
    Dialog loadingDialog;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_setup_pwd);
        // Binding comes before initToolbar, which needs mToolbar and mTitleTv.
        ButterKnife.bind(this);
        // This reads the same extra key that ChangePwdActivity uses. If the extra is absent,
        // phoneNumber stays null.
        phoneNumber = getIntent().getStringExtra("extra_phone_number");
        initToolbar();
        pwdEdit = (EditText) findViewById(R.id.et_pwd);
        confirmPwdEdit = (EditText) findViewById(R.id.et_confirm_pwd);
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.back_btn_bg);
        mToolbar.setNavigationOnClickListener(new SetupPwdCloseListener(this));
        mTitleTv.setText(getString(R.string.title_activity_setup_pwd));
    }

    @Override
    public void onClick(View v) {
        String password = pwdEdit.getText().toString().trim();
        String confirmPwd = confirmPwdEdit.getText().toString().trim();
        // Both entries are trimmed, so input of only spaces is rejected as empty. The checks stop
        // at the first failure, and each failure has its own toast.
        if (TextUtils.isEmpty(password)) {
            UiUtils.showToast(context, getString(R.string.account_input_pwd));
        } else if (TextUtils.isEmpty(confirmPwd)) {
            UiUtils.showToast(context, getString(R.string.account_input_confirm_pwd));
        } else if (!password.equals(confirmPwd)) {
            UiUtils.showToast(context, getString(R.string.account_pwd_not_same));
        } else {
            loadingDialog = UiUtils.createLoadingDialog(getString(R.string.account_registering), context,
                    new SetupPwdCancelListener(this));
            // The password is passed to SetupPwdCallback as well as being sent in the request.
            HttpRequest.post()
                    .url("https://api.example/server/app/api/users/register")
                    .addParam("mobileNum", phoneNumber)
                    .addParam("password", password)
                    .build()
                    .execute(new SetupPwdCallback(this, password));
        }
    }

    /**
     * Reached from SetupPwdCallback.onFailed. A result equal to "error" selects account_exist, and
     * anything else, including null, selects account_register_failed. The dialog is closed only if
     * one exists and is showing.
     */
    void showErrorMessage(@StringRes int strResId) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        UiUtils.showToast(context, getString(strResId));
    }
}
