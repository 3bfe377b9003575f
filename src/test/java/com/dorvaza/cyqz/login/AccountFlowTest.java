/*
 * Tests the account screens by starting activities the way the app asks for them, from the
 * launcher intent onward. `start` builds and sets up an activity from an intent and records its
 * controller in `screens`. `next` takes the app's latest start request and runs it, launching from
 * the launcher first if nothing has started yet. `nextScreen` only reads the class of that
 * request. `@After` destroys every started controller, newest first. The stub server and
 * `SMSSDK.lastCode` stand in for the network and SMS sides, and `server.failing` switches the
 * server to failing requests.
 */
package com.dorvaza.cyqz.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvaza.cyqz.AppTestCase;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.PreferenceHelper;
import com.dorvaza.cyqz.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import cn.smssdk.SMSSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, driven from the launcher: guide, login, auto-login, register, forgotten password, agreement. */
public class AccountFlowTest extends AppTestCase {

    /**
     * Every controller started through `start`, in start order, so each can be destroyed after the
     * test.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        // Destroys in reverse order, so later screens go before the ones that started them.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).destroy();
        }
    }

    @Test
    public void firstStartShowsGuideThenLogin() throws Exception {
        // Nothing has started yet, so `next` launches from the launcher and then starts the screen
        // the launcher asks for.
        Activity guide = next();
        assertEquals(FirstGuideActivity.class, guide.getClass());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
        View enter = guide.findViewById(R.id.btn_enter);
        // Three guide pages, and the enter button stays hidden until the last page, index 2, is
        // shown.
        assertEquals(3, pager.getAdapter().getCount());
        assertFalse(enter.isShown());
        pager.setCurrentItem(2);
        enter.performClick();
        assertEquals(LoginActivity.class, next().getClass());

        // A second launch skips the guide, so the guide shows only on the first start.
        launch();
        assertEquals(LoginActivity.class, next().getClass());
    }

    @Test
    public void logInWithRegisteredPhoneAndPassword() throws Exception {
        Activity login = toLogin();
        click(login, R.id.btn_login);
        // The phone number is checked before the password, so an empty form gives the phone
        // prompt.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.btn_login);
        waitForToast("手机号或密码错误");
        // A wrong password leaves no signed-in user.
        assertNull(MyApplication.getInstance().getCurrentUser());

        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        assertEquals(HomeActivity.class, nextScreen());
        assertEquals(1, MyApplication.getInstance().getCurrentUser().getId());
        String saved = PreferenceHelper.getInstance().getString("last_login_user_pwd");
        // A password is saved after login, but not in the form it was typed.
        assertFalse(saved.isEmpty() || saved.contains("123456"));
    }

    @Test
    public void laterStartLogsInByItself() throws Exception {
        logIn("13800000001", "123456");
        // Clears only the signed-in user and keeps the saved login, as a fresh process would find
        // it.
        MyApplication.getInstance().clearCurrentUser();

        launch();
        assertEquals(HomeActivity.class, nextScreen());
        assertEquals("13800000001", MyApplication.getInstance().getCurrentUser().getMobileNum());
    }

    @Test
    public void startAfterLogoutOrWithStalePasswordShowsLogin() throws Exception {
        logIn("13800000001", "123456");
        // `extra_launch_type` 1 marks a start after logout. The saved login is then not used.
        Intent afterLogout = launchIntent().putExtra("extra_launch_type", 1);
        start(afterLogout);
        assertEquals(LoginActivity.class, nextScreen());

        // Changing the stored password makes the saved one stale, so the automatic login is
        // refused.
        server.store.find(server.store.users, "id", 1).put("pwd", "changed");
        launch();
        assertEquals(LoginActivity.class, nextScreen());
    }

    @Test
    public void registerNewPhoneThroughSmsCodeToHome() throws Exception {
        Activity register = openFromLogin(R.id.tv_register);
        type(register, R.id.et_phone, "13800000001");
        click(register, R.id.btn_next_step);
        waitForToast("该手机号已注册");

        type(register, R.id.et_phone, "13900000002");
        click(register, R.id.btn_next_step);
        Activity verify = next();
        waitForToast("验证码已发送");
        // `SMSSDK.lastCode` gives the code that was last sent, which the test types as the user
        // would.
        type(verify, R.id.et_sms_code, SMSSDK.lastCode());
        click(verify, R.id.btn_next_step);
        Activity setup = next();
        type(setup, R.id.et_pwd, "abc123");
        // A confirmation that differs by one character must be refused before anything is sent.
        type(setup, R.id.et_confirm_pwd, "abc124");
        click(setup, R.id.btn_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(setup, R.id.et_confirm_pwd, "abc123");
        click(setup, R.id.btn_submit);

        assertEquals(HomeActivity.class, nextScreen());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000002", MyApplication.getInstance().getCurrentUser().getMobileNum());
        // The server stores the password exactly as typed.
        assertEquals("abc123", server.store.find(server.store.users, "mobileNum", "13900000002").get("pwd"));
    }

    @Test
    public void resetForgottenPasswordAndLogInWithNewOne() throws Exception {
        Activity forgot = openFromLogin(R.id.tv_forgot_pwd);
        type(forgot, R.id.et_phone, "13800000001");
        click(forgot, R.id.btn_send_code);
        waitForToast("验证码已发送");
        type(forgot, R.id.et_sms_code, "12345");
        click(forgot, R.id.btn_next_step);
        waitForToast("验证码错误");
        type(forgot, R.id.et_sms_code, SMSSDK.lastCode());
        click(forgot, R.id.btn_next_step);

        Activity change = next();
        type(change, R.id.et_new_pwd, "654321");
        type(change, R.id.et_confirm_pwd, "654321");
        click(change, R.id.btn_submit);
        // After a password reset the app goes through the splash screen to login, not straight
        // home.
        Activity splash = next();
        assertEquals(SplashActivity.class, splash.getClass());

        Activity login = next();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        // The old password is refused once the reset has gone through.
        waitForToast("手机号或密码错误");
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.btn_login);
        assertEquals(HomeActivity.class, nextScreen());
    }

    @Test
    public void openAgreementPage() throws Exception {
        Activity agreement = openFromLogin(R.id.tv_agreement);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.title_tv)).getText().toString());
        WebView page = (WebView) agreement.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/agreement.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream in = agreement.getAssets().open("agreement.html")) {
            // The `"\\A"` delimiter makes the scanner return the whole asset as one token.
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("用户协议"));
        }
    }

    @Test
    public void sendCodeButtonCountsDownThenComesBack() throws Exception {
        ForgotPwdActvity forgot = (ForgotPwdActvity) openFromLogin(R.id.tv_forgot_pwd);
        click(forgot, R.id.btn_send_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A number that is too short is refused for its format before any code is sent.
        type(forgot, R.id.et_phone, "1380000");
        click(forgot, R.id.btn_send_code);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.et_phone, "13800000001");
        click(forgot, R.id.btn_send_code);
        assertFalse(forgot.sendCodeBtn.isEnabled());
        assertEquals("60秒后重新发送", forgot.sendCodeBtn.getText().toString());
        // Setting `countdownSeconds` to 1 lets the button come back in about a second instead of
        // sixty.
        forgot.countdownSeconds = 1;
        waitFor(() -> forgot.sendCodeBtn.isEnabled());
        assertEquals("获取验证码", forgot.sendCodeBtn.getText().toString());
    }

    @Test
    public void unreachableServerIsReported() throws Exception {
        Activity login = toLogin();
        // While the server fails, both login and the SMS code request must report a network error.
        server.failing = true;
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        waitForToast("登录失败，请检查网络");

        // The login screen is still in use after the failed login, so its register link still
        // works.
        click(login, R.id.tv_register);
        Activity register = next();
        type(register, R.id.et_phone, "13900000002");
        click(register, R.id.btn_next_step);
        waitForToast("获取验证码失败，请稍后重试");
    }

    private void logIn(String phone, String password) throws Exception {
        Activity login = toLogin();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.btn_login);
        assertEquals(HomeActivity.class, nextScreen());
    }

    private Activity openFromLogin(int linkId) throws Exception {
        Activity login = toLogin();
        click(login, linkId);
        return next();
    }

    /** From the launcher through the first-run guide to the login screen. */
    private Activity toLogin() throws Exception {
        Activity guide = next();
        ((ViewPager) guide.findViewById(R.id.guide_pager)).setCurrentItem(2);
        click(guide, R.id.btn_enter);
        return next();
    }

    private static Intent launchIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    private void launch() {
        start(launchIntent());
    }

    private Activity start(Intent intent) {
        try {
            // The class is found from the intent's component, so any screen the app asks for can
            // be built without the test naming it.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            screens.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be found fails the test as an assertion rather than a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** The screen the app starts next (from the launcher when nothing started yet), started. */
    private Activity next() throws Exception {
        // An empty list means nothing has started in this test, so the launcher runs first.
        if (screens.isEmpty()) {
            launch();
        }
        return start(nextIntent());
    }

    /** Waits for the app to start a screen and gives its class, leaving it unstarted. */
    private Class<?> nextScreen() throws Exception {
        // The request is taken off the queue but its activity is not built. Tests use this for
        // screens they do not go on to drive.
        return Class.forName(nextIntent().getComponent().getClassName());
    }

    private static Intent nextIntent() throws Exception {
        // `peek` leaves the request queued, and `getNextStartedActivity` then removes it, so each
        // request is used once.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks, and lets the main looper run as after a real tap (Butter Knife's debounce ends there). */
    private static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private static void waitForToast(String text) throws Exception {
        // Polls because some toasts follow a server reply that arrives on another thread.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
