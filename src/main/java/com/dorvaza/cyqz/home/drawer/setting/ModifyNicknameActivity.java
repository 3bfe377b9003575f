/*
 * Screen for changing the user's nickname. onCreate binds the toolbar and title with Butter Knife,
 * finds the edit box and confirm button, attaches listeners, then fills the box from
 * "extra_nick_name". Confirm trims the input and shows a toast if it is empty. Otherwise it opens
 * a loading dialog and sends the user id and the new nickname to the server, passing a
 * NicknameUpdateCallback that holds the activity and the new name. initViews must run before
 * bindListeners and initNickname, because both use the fields it sets.
 */
package com.dorvaza.cyqz.home.drawer.setting;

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
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;

/**
 * 修改昵称界面
 */
public class ModifyNicknameActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This activity itself, used for toasts and the loading dialog.
     */
    Context context;


    //原昵称
    String nickname;

    private EditText nicknameEdit;
    Button confirmButton;
    /**
     * Assigned in submitNickname; this class never dismisses it.
     */
    Dialog loadingDialog;

    /**
     * Filled by ButterKnife.bind, so these fields must not be private.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.title_tv)
    public TextView mTitleTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_modify_nickname);
        // Must come before initToolbar, which uses mToolbar and mTitleTv.
        ButterKnife.bind(this);
        initToolbar();
        initViews();
        bindListeners();
        initNickname();
    }


    private void initToolbar() {
        setSupportActionBar(mToolbar);
        // The bar's own title is hidden so that mTitleTv shows the screen title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.back_btn_bg);
        mToolbar.setNavigationOnClickListener(new ModifyNicknameFinishListener(this));
        mTitleTv.setText(getString(R.string.title_activity_modify_nickname));
    }

    private void initNickname() {
        Intent intent = getIntent();
        nickname = intent.getStringExtra("extra_nick_name");
        // A null or empty extra leaves the edit box as the layout defines it.
        if (!TextUtils.isEmpty(nickname)) {
            nicknameEdit.setText(nickname);
        }
    }

    /**
     * 初始化界面控件对象
     */
    private void initViews() {
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        nicknameEdit = (EditText) findViewById(R.id.et_nickname);
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        confirmButton.setOnClickListener(this);
        nicknameEdit.addTextChangedListener(new NicknameTextWatcher(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_confirm:{
                submitNickname();
                break;
            }
        }
    }

    /**
     * 提交修改后的昵称
     */
    private void submitNickname() {
        // This local variable hides the field holding the old nickname; trimming turns "  Tom "
        // into "Tom", and input that is only spaces becomes empty, which triggers the toast.
        String nickname = nicknameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            UiUtils.showToast(context, getString(R.string.notify_enter_nickname));
        } else {
            loadingDialog = UiUtils.createLoadingDialog(getString(R.string.modifying), context, new ModifyNicknameCancelListener(this));
            // Requires a logged-in user on MyApplication.
            int userId = MyApplication.getInstance().getCurrentUser().getId();
            HttpRequest.newRequest()
                    .url("https://api.example/server/app/api/users/nickname")
                    .addParam("userId", String.valueOf(userId))
                    .addParam("nickname", nickname)
                    .build()
                    .execute(new NicknameUpdateCallback(this, nickname));
        }
    }
}
