package com.dorvaza.cyqz;

import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;

import com.dorvaza.cyqz.common.PreferenceHelper;
import com.dorvaza.cyqz.details.albums.ThumbnailLoader;
import com.dorvaza.cyqz.entity.UserInfo;
import com.leau.utils.json.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the backend stand-in runs in-process, reset to its seed data. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // Reset per test, so one test's data changes and failure mode don't reach the next.
        server.store.reset();
        server.failing = false;
        // The device's media provider and key store, which Robolectric lacks.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Security.addProvider ignores a provider whose name is already installed, so the old one
        // is removed first.
        java.security.Security.removeProvider("AndroidKeyStore");
        java.security.Security.addProvider(new AndroidKeyStoreProvider());
        // Robolectric makes a new Application per test: drop the singleton that holds the last one's prefs.
        java.lang.reflect.Field prefs = PreferenceHelper.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        // Butter Knife's click debounce flag is static too: a re-enable post a test left unrun would
        // swallow the next test's first click.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // So is the album's thumbnail cache: a load cut off by the last test's end would stay blank.
        java.lang.reflect.Field thumbnails = ThumbnailLoader.class.getDeclaredField("entryCache");
        thumbnails.setAccessible(true);
        ((java.util.Map<?, ?>) thumbnails.get(null)).clear();
    }

    /** Signs in seed user 1 (stubs/data/users.json) as the app does after a login. */
    protected UserInfo signIn() {
        // Goes through JSON to turn the store record into the app's UserInfo.
        UserInfo user = JsonUtils.fromJson(StubServer.GSON.toJson(server.store.find(server.store.users, "id", 1)), UserInfo.class);
        MyApplication.getInstance().setCurrentUser(user);
        MyApplication.getInstance().saveLoginInfo(user);
        return user;
    }

    /** A reply still on its way would land in the next test's app: the app's requests end in their own test. */
    @After
    public void finishRequests() throws Exception {
        // Waits until no "leau-http" thread is alive, failing after waitFor's 15 s.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> "leau-http".equals(thread.getName())));
        // Then runs what those threads posted to the main thread before ending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's pictures, as the media scanner lists them: case1 taken first, case3 last. */
    protected static List<String> seedPictures() {
        List<String> paths = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DISPLAY_NAME, "case" + i + ".png");
            // 1000, 2000 and 3000 ms, so case1 is the oldest.
            row.put(MediaStore.Images.Media.DATE_TAKEN, 1000L * i);
            // The path is relative to the working directory, which must contain stubs/data/images.
            row.put(MediaStore.Images.Media.DATA, new File("stubs/data/images/case" + i + ".png").getAbsolutePath());
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            paths.add(row.getAsString(MediaStore.Images.Media.DATA));
        }
        return paths;
    }

    /** Runs the main looper until the condition holds (the app's requests run on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 15 s deadline, polled every 20 ms; waitFor(() -> true) just runs the main looper once.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
