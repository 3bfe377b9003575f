/*
 * Tests for WXEntryActivity. Each one builds the activity from an intent carrying the command and
 * extra-info keys defined by WechatHandlerActivity, which reads them in onCreate and dispatches to
 * the matching handler. A show-message request must toast its extra info and finish the activity,
 * and a get-message request must start the splash screen.
 */
package com.dorvaza.cyqz.wxapi;

import android.content.Intent;

import com.dorvaza.cyqz.AppTestCase;
import com.dorvaza.cyqz.login.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Requests WeChat hands to the app through its entry activity. */
public class WXEntryActivityTest extends AppTestCase {

    private static WXEntryActivity receive(Intent request) {
        // setClass points the request at the activity and keeps its extras. setup() runs onCreate,
        // so the request has been handled before get() returns.
        return Robolectric.buildActivity(WXEntryActivity.class,
                request.setClass(RuntimeEnvironment.getApplication(), WXEntryActivity.class)).setup().get();
    }

    @Test
    public void showMessageRequestShowsItsExtraInfo() {
        WXEntryActivity activity = receive(new Intent()
                .putExtra(WechatHandlerActivity.EXTRA_COMMAND, WechatHandlerActivity.COMMAND_SHOWMESSAGE_FROM_WX)
                .putExtra(WechatHandlerActivity.EXTRA_EXT_INFO, "case=C0001"));
        assertEquals("case=C0001", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void getMessageRequestOpensTheApp() {
        // This request has no EXTRA_EXT_INFO, so the message it hands over carries no media
        // object.
        WXEntryActivity activity = receive(new Intent()
                .putExtra(WechatHandlerActivity.EXTRA_COMMAND, WechatHandlerActivity.COMMAND_GETMESSAGE_FROM_WX));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
    }
}
