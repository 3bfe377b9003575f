/*
 * Checks that MyApplication, at startup, sets its instance, creates the cache directory and
 * configures the crash reporter. It also checks that ActivityHolder follows the screen shown, from
 * the splash to the one it starts, and that a signed-in user can be read back from saved data.
 */
package com.dorvaza.cyqz;

import android.app.Activity;
import android.content.Intent;

import com.dorvaza.cyqz.config.CachePaths;
import com.dorvaza.cyqz.entity.UserInfo;
import com.dorvaza.cyqz.login.SplashActivity;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyApplicationTest extends AppTestCase {

    @Test
    public void startsWholeAndKeepsTheShownScreenCurrent() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertTrue(new File(CachePaths.getCacheDirPath()).isDirectory());
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertSame(splash, ActivityHolder.getInstance().getActivity());
        // Robolectric only records the activity the splash starts, so the test builds that
        // activity itself.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        assertSame(shown, ActivityHolder.getInstance().getActivity());
    }

    @Test
    public void keepsTheSignedInUserAcrossARestart() {
        signIn();
        // a new process: nothing in memory, only what the app saved
        UserInfo user = new MyApplication().getCurrentUser();
        // These expected values are seed user 1's, which signIn both set and saved.
        assertEquals(1, user.getId());
        assertEquals("张三", user.getNickName());
        assertEquals("13800000001", user.getMobileNum());

        // Clearing and then restoring the user tests the same round trip on the running instance.
        MyApplication.getInstance().clearCurrentUser();
        MyApplication.getInstance().restoreCurrentUser();
        assertTrue(MyApplication.getInstance().isLoggedIn());
    }
}
