/*
 * First step of registration. It checks the entered phone number locally, then asks the server
 * whether that number is already registered, showing a loading dialog with a cancel listener
 * during the request. RegisterSmsCheckCallback receives the reply together with the number.
 * dismissLoading lets code outside this class close the dialog. The toolbar back button and the
 * agreement link each have their own listener.
 */
package com.dorvaza.cyqz.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.dorvaza.cyqz.common.ValidationUtils;

/**
 * 注册第一步：输入手机号，检查手机号是否已经注册
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;

    EditText phoneEdit;
    Button nextStepButton;
    TextView agreementText;

    /** 等待对话框对象 */
    private Dialog loadingDialog;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_register);
        // Binding must come before initToolbar, which reads mToolbar and mTitleTv. The other views
        // are looked up directly afterwards.
        ButterKnife.bind(this);
        initToolbar();
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        nextStepButton = (Button) findViewById(R.id.btn_next_step);
        agreementText = (TextView) findViewById(R.id.tv_agreement);
        nextStepButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.back_btn_bg);
        mToolbar.setNavigationOnClickListener(new RegisterCloseListener(this));
        mTitleTv.setText(getString(R.string.title_activity_register));
    }

    @Override
    public void onClick(View v) {
        // Only the next-step button and the agreement link are registered with this listener. The
        // toolbar's navigation button uses its own listener.
        switch (v.getId()) {
            case R.id.btn_next_step:
                checkPhoneNumber();
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(context, AgreementActivity.class));
                break;
        }
    }

    /**
     * 检查手机号是否已经注册，未注册的进入短信验证
     */
    private void checkPhoneNumber() {
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UiUtils.showToast(context, getString(R.string.account_input_phone));
        } else if (!ValidationUtils.isPhoneNumber(phone)) {
            UiUtils.showToast(context, getString(R.string.account_phone_invalid));
        } else {
            // Unlike the login screen, this passes a cancel listener built on this activity as the
            // third argument.
            loadingDialog = UiUtils.createLoadingDialog(getString(R.string.account_checking_phone), context,
                    new RegisterCancelListener(this));
            // The number goes into the query string of a GET request, and the callback is given
            // the same number.
            HttpRequest.get()
                    .url("https://api.example/server/app/api/users/exists?mobileNum=" + phone)
                    .build()
                    .execute(new RegisterSmsCheckCallback(this, phone));
        }
    }

    /**
     * Nothing in this class calls this method. It does nothing when no dialog exists or the dialog
     * is already closed.
     */
    void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
