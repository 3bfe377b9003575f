/*
 * Screen for changing the login password. onCreate binds the toolbar and title with Butter Knife,
 * then finds the old, new and confirm fields, their clear buttons and the submit button, and gives
 * each field its own text watcher holding this activity. Submit checks that the three fields are
 * filled and that the new and confirm values match, and shows a toast for the first failure.
 * Otherwise it opens a loading dialog and sends the user id with the new and old passwords, using
 * a ModifyPwdCallback. The public methods onPasswordUpdated and showErrorMessage close that
 * dialog: the first saves the new password and restarts at SplashActivity, the second shows an
 * error toast.
 */
package com.dorvaza.cyqz.home.drawer.setting;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leau.utils.http.HttpRequest;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.PreferenceHelper;
import com.dorvaza.cyqz.common.SecretCipher;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.login.SplashActivity;

/**
 * 修改密码页面
 */
public class ModifyPwdActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This activity itself, used for toasts, the dialog and the restart intent.
     */
    private Context context;

    //修改密码输入框
    EditText oldPwdEdit;
    EditText newPwdEdit;
    EditText confirmPwdEdit;
    Button submitButton;

    /**
     * Each clear button empties its own field and moves focus back to it.
     */
    ImageView clearOldButton;
    ImageView clearNewButton;
    ImageView clearConfirmButton;

    /** 等待对话框对象 */
    private Dialog loadingDialog;

    /**
     * Filled by ButterKnife.bind, so these fields must not be private.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.title_tv)
    public TextView mTitleTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_mofidy_pwd);
        // Must come before initToolbar, which uses mToolbar and mTitleTv.
        ButterKnife.bind(this);
        initToolbar();
        initExtras();
        initViews();
        bindListeners();
        initState();
    }

    private void initExtras() {
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.back_btn_bg);
        mToolbar.setNavigationOnClickListener(new ModifyPwdFinishListener(this));
        mTitleTv.setText(getString(R.string.title_activity_modify_pwd));
    }

    /**
     * 根据id找到布局里相应的View
     */
    private void initViews() {
        oldPwdEdit = (EditText) findViewById(R.id.et_old_pwd);
        newPwdEdit = (EditText) findViewById(R.id.et_new_pwd);
        confirmPwdEdit = (EditText) findViewById(R.id.et_confirm_pwd);
        submitButton = (Button) findViewById(R.id.btn_submit);
        clearOldButton = (ImageView) findViewById(R.id.btn_clear_old_pwd);
        clearNewButton = (ImageView) findViewById(R.id.btn_clear_new_pwd);
        clearConfirmButton = (ImageView) findViewById(R.id.btn_clear_confirm_pwd);

        // Submit starts disabled, before any listener is attached.
        submitButton.setEnabled(false);
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        submitButton.setOnClickListener(this);
        clearOldButton.setOnClickListener(this);
        clearNewButton.setOnClickListener(this);
        clearConfirmButton.setOnClickListener(this);
        // Each field gets its own watcher class, each holding a reference to this activity.
        oldPwdEdit.addTextChangedListener(new PasswordTextWatcher(this));
        newPwdEdit.addTextChangedListener(new NewPwdTextWatcher(this));
        confirmPwdEdit.addTextChangedListener(new ConfirmPwdTextWatcher(this));
    }

    private void initState() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_clear_old_pwd: {
                // setText("") also fires this field's text watcher before focus returns to it.
                oldPwdEdit.setText("");
                oldPwdEdit.requestFocus();
                break;

            }
            case R.id.btn_clear_new_pwd: {
                newPwdEdit.setText("");
                newPwdEdit.requestFocus();
                break;

            }
            case R.id.btn_clear_confirm_pwd: {
                confirmPwdEdit.setText("");
                confirmPwdEdit.requestFocus();
                break;

            }

            case R.id.btn_submit: {
                submitPassword();
                break;
            }
        }
    }

    /**
     * 提交修改后的密码
     */
    private void submitPassword() {
        // All three values are trimmed, so input that is only spaces counts as empty, and leading
        // or trailing spaces are not sent.
        String oldPwd = oldPwdEdit.getText().toString().trim();
        String newPwd = newPwdEdit.getText().toString().trim();
        String confirmPwd = confirmPwdEdit.getText().toString().trim();
        // Checks run in order; for example old "a", new "b" and empty confirm shows the confirm
        // toast, and a mismatch is reported only when all three are filled.
        if (TextUtils.isEmpty(oldPwd)) {
            UiUtils.showToast(context, getString(R.string.INPUT_ORIGINAL_PASSWORD));
        } else if (TextUtils.isEmpty(newPwd)) {
            UiUtils.showToast(context, getString(R.string.INPUT_NEW_PASSWORD));
        } else if (TextUtils.isEmpty(confirmPwd)) {
            UiUtils.showToast(context, getString(R.string.INPUT_CONFIRM_PASSWORD));
        } else if (!newPwd.equals(confirmPwd)) {
            UiUtils.showToast(context, getString(R.string.PASSWORD_NOT_SAME));
        } else {
            // Requires a logged-in user; the id is read before the dialog opens.
            int userId = MyApplication.getInstance().getCurrentUser().getId();
            showLoading();
            HttpRequest.newRequest()
                    .url("https://api.example/server/app/api/users/password")
                    .addParam("userId", String.valueOf(userId))
                    .addParam("password", newPwd)
                    .addParam("oldPassword", oldPwd)
                    .build()
                    .execute(new ModifyPwdCallback(this, newPwd));
        }
    }

    public void showLoading() {
        // Keeps the dialog from UiUtils.createLoadingDialog in a field so the result methods can
        // dismiss it.
        loadingDialog = UiUtils.createLoadingDialog(getString(R.string.modifying_pwd), context, new ModifyPwdCancelListener(this));
    }

    public void onPasswordUpdated(String newPassword) {
        // Guarded because the dialog may be null or already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        //更新账户密码
        MyApplication.getInstance().getCurrentUser().setPwd(newPassword);
        // The stored copy is passed through SecretCipher.encrypt, and auto-login is turned off
        // after the change.
        PreferenceHelper.getInstance().putString("last_login_user_pwd", SecretCipher.encrypt(newPassword));
        PreferenceHelper.getInstance().putBoolean("auto_login_app", false);
        UiUtils.showToast(context, getString(R.string.modify_pwd_success));
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("extra_launch_type", 1);
        // Opens SplashActivity with launch type 1; FLAG_ACTIVITY_CLEAR_TOP removes the activities
        // above it if it is already in the task, and this screen then finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void showErrorMessage(@StringRes int strResId) {
        // The toast is shown first; the dialog is closed only if it is still showing.
        UiUtils.showToast(context, getString(strResId));
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
