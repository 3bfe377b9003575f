/*
 * Chooses the first screen at launch: the guide while the "first_start_app" flag is unset, an
 * automatic login when that is allowed and a saved account and password exist, and the login
 * screen otherwise. The automatic login posts the saved credentials, and SplashLoginCallback
 * answers through onAutoLoginSuccess or onAutoLoginFailed, each of which ends in goNextActivity.
 */
package com.dorvaza.cyqz.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.leau.utils.http.HttpRequest;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.PreferenceHelper;
import com.dorvaza.cyqz.common.SecretCipher;
import com.dorvaza.cyqz.entity.UserInfo;
import com.dorvaza.cyqz.home.HomeActivity;

/**
 * 启动页：首次启动进入引导页；可以自动登录时用上次的账号密码登录；否则进入登录页
 */
public class SplashActivity extends AppCompatActivity {

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_splash);

        // 1 = 退出登录或修改密码之后启动，不自动登录
        int launchType = getIntent().getIntExtra("extra_launch_type", 0);
        PreferenceHelper preferences = PreferenceHelper.getInstance();
        String account = preferences.getString("last_login_user_account");
        // The password is stored encrypted. If it decrypts to null or to an empty string, the
        // automatic login branch is not taken.
        String password = SecretCipher.decrypt(preferences.getString("last_login_user_pwd"));
        // The guide check comes first, so a first start never logs in automatically, even when
        // credentials are saved.
        if (!preferences.getBoolean("first_start_app")) {
            goNextActivity(FirstGuideActivity.class);
        } else if (launchType != 1 && preferences.getBoolean("auto_login_app")
                && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            autoLogin(account, password);
        } else {
            goNextActivity(LoginActivity.class);
        }
    }

    /**
     * 用上次登录的账号密码自动登录
     */
    private void autoLogin(String account, String password) {
        // A network error and any reply whose result is not "success" both reach onAutoLoginFailed
        // through UserReplyCallback, so the splash screen is left in every case.
        HttpRequest.post()
                .url("https://api.example/server/app/api/users/login")
                .addParam("mobileNum", account)
                .addParam("password", password)
                .build()
                .execute(new SplashLoginCallback(this, password));
    }

    void onAutoLoginSuccess(UserInfo user) {
        // The password is already set on this user, because UserReplyCallback puts back the one
        // that was sent.
        MyApplication.getInstance().setCurrentUser(user);
        goNextActivity(HomeActivity.class);
    }

    void onAutoLoginFailed() {
        goNextActivity(LoginActivity.class);
    }

    /**
     * 启动页是任务的入口：进入下一页时清掉任务里之前的页面（如退出登录前的主界面）
     */
    void goNextActivity(Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
