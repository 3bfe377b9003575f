package com.dorvaza.cyqz;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.Socket;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): does the host's part only. It starts the backend stand-in (and the MQTT
 * broker when none runs), starts the manifest's launcher activity with MyApplication as Android would,
 * follows the screens the app itself starts, and prints what the screen shows.
 */
public class Launch extends AppTestCase {

    @Test
    public void start() throws Exception {
        startBroker();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // Follows at most 5 screens; the loop also ends when a screen starts no other.
        for (int screens = 0; intent != null && screens < 5; screens++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            waitFor(() -> true);
            // Gives other threads 3 s of real time; the second waitFor then runs what they posted.
            Thread.sleep(3000);
            waitFor(() -> true);
            // Null when no activity was started, which ends the loop.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view is skipped with all its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void startBroker() throws Exception {
        // A connection on port 1883 means a broker already runs; the socket is closed at once.
        try (Socket ignored = new Socket("127.0.0.1", 1883)) {
            return;
        } catch (Exception notRunning) {
            // -d sends mosquitto to the background, so waitFor returns once it has started.
            new ProcessBuilder("/usr/sbin/mosquitto", "-d", "-p", "1883").inheritIO().start().waitFor();
        }
    }
}
