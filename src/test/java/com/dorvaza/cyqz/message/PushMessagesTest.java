/*
 * Tests push messages from end to end against a running MQTT broker. The settings switch connects
 * user 1's client and subscribes to topic "1". `PushOperator` publishes the back office's messages
 * to that topic, and the tests read the resulting notifications from the notification manager.
 * `setUp` must run in its set order: it clears the static singletons, binds Paho's `MqttService`
 * by hand, and clears the broker's session for client "1" before signing in. `client()` finds the
 * app's connection through the same client id the app builds. Each test waits on toasts,
 * connection state or notification counts, because the MQTT work happens on other threads.
 */
package com.dorvaza.cyqz.message;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Switch;

import com.dorvaza.cyqz.AppTestCase;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.PreferenceHelper;
import com.dorvaza.cyqz.details.widget.DetailsActivity;
import com.dorvaza.cyqz.home.HomeActivity;
import com.dorvaza.cyqz.home.drawer.myreport.widget.MyReportActivity;
import com.dorvaza.cyqz.home.drawer.setting.MySettingsActivity;
import com.fenrazo.mqtt.ConnectionStatus;
import com.fenrazo.mqtt.MqttConfig;
import com.fenrazo.mqtt.MqttConnection;
import com.fenrazo.mqtt.MqttConnectionRegistry;
import com.fenrazo.mqtt.MqttConstants;
import com.fenrazo.mqtt.MqttManager;
import com.fenrazo.mqtt.R$string;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.PushOperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages: the settings switch connects to the broker, and the back office's messages become notifications. */
public class PushMessagesTest extends AppTestCase {

    /**
     * The Robolectric application, used for strings, services and started activities.
     */
    private Application app;
    private PushOperator push;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new process starts without the last one's MQTT client and local broadcast receivers.
        for (Field single : new Field[]{LocalBroadcastManager.class.getDeclaredField("mInstance"),
                MqttManager.class.getDeclaredField("instance")}) {
            // The fields are static, so `set(null, null)` writes the class's own field and the
            // next `getInstance` creates a new object.
            single.setAccessible(true);
            single.set(null, null);
        }
        // The host's part: Android creates the manifest's MqttService for Paho's bindService.
        Intent bind = new Intent(app, MqttService.class);
        MqttService service = Robolectric.buildService(MqttService.class, bind).create().get();
        // Robolectric does not bind services by itself. Registering the service's binder lets
        // Paho's `bindService` call reach it.
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));
        // The broker forgets user 1's kept session (and drops a connection left by an earlier test).
        MqttClient old = new MqttClient(MqttConstants.host + ":" + MqttConstants.port, "1", new MemoryPersistence());
        MqttConnectOptions clean = new MqttConnectOptions();
        clean.setCleanSession(true);
        old.connect(clean);
        old.disconnect();
        old.close();
        // Given the stub server, so messages can be built from the server's own data.
        push = new PushOperator(server);
        signIn();
    }

    private MySettingsActivity openSettings() {
        return Robolectric.buildActivity(MySettingsActivity.class).setup().get();
    }

    /** Turns the message switch on and waits for the subscription to the user's topic. */
    private Switch switchOn() throws Exception {
        Switch messages = (Switch) openSettings().findViewById(R.id.switch_msg);
        messages.performClick();
        // The expected toast is the library's subscribe message formatted with topic "1".
        String subscribed = app.getString(R$string.toast_sub_success, "1");
        waitFor(() -> subscribed.equals(ShadowToast.getTextOfLatestToast()));
        return messages;
    }

    private MqttAndroidClient client() {
        // The id is built from the same server URI, user and context as the app's, so the registry
        // returns the app's own connection.
        String handle = MqttManager.getInstance().buildClientId(MqttConfig.serverUri, "1", app);
        return MqttConnectionRegistry.getInstance(app).getConnection(handle).getClient();
    }

    private List<Notification> waitForNotifications(int count) throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for at least `count`, then returns them all, so callers can also check that no
        // extra notification arrived.
        waitFor(() -> shadowOf(manager).getAllNotifications().size() >= count);
        return shadowOf(manager).getAllNotifications();
    }

    /** Checks the notification's title and text, and the screen its tap opens. */
    private Intent assertNotification(Notification n, int title, String text, Class<?> screen, String caseCode) throws Exception {
        assertEquals(app.getString(title), shadowOf(n).getContentTitle().toString());
        assertEquals(text, shadowOf(n).getContentText().toString());
        // Sending the pending intent makes Robolectric record the activity the tap would start.
        n.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), tap.getComponent().getClassName());
        assertEquals(caseCode, tap.getStringExtra("case_code"));
        return tap;
    }

    @Test
    public void switchOnConnectsAndSubscribesOffDisconnects() throws Exception {
        Switch messages = switchOn();
        assertTrue(client().isConnected());
        // A newly built settings screen reads the saved switch state, so the check sees what was
        // stored, not the old view.
        assertTrue(((Switch) openSettings().findViewById(R.id.switch_msg)).isChecked());

        messages.performClick();
        // Paho's service forgets the client at once; the client lets go of it when the disconnect's
        // broadcast arrives, and asking in between throws.
        waitFor(() -> {
            try {
                return !client().isConnected();
            } catch (IllegalArgumentException disconnectNotYetDelivered) {
                return false;
            }
        });
        MySettingsActivity settings = openSettings();
        assertFalse(((Switch) settings.findViewById(R.id.switch_msg)).isChecked());
        // Logs out at the end of the test.
        settings.findViewById(R.id.logout_btn).performClick();
    }

    @Test
    public void signedInWithSwitchOnConnectsFromHomeUntilLogout() throws Exception {
        PreferenceHelper.getInstance().putBoolean("config_message_swich", true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        String subscribed = app.getString(R$string.toast_sub_success, "1");
        waitFor(() -> subscribed.equals(ShadowToast.getTextOfLatestToast()));
        push.caseReviewed(1, "C0002", true);
        assertEquals(1, waitForNotifications(1).size());

        openSettings().findViewById(R.id.logout_btn).performClick();
        push.caseReviewed(1, "C0003", false);
        // A fixed 1.5 s wait gives a message published after logout time to arrive, so the
        // unchanged count shows none did.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(1, waitForNotifications(1).size());
    }

    @Test
    public void aBrokerThatTakesNoConnectionFailsTheConnectInSeconds() throws Exception {
        // A port whose accept queue is full: its host takes no new connection, and an attempt hangs.
        try (ServerSocket full = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            List<Socket> queued = new ArrayList<>();
            try {
                // Up to ten sockets connect with a 300 ms timeout. The first timeout means the
                // queue is full. Every socket is kept, so the finally block can close them all.
                for (int i = 0; i < 10; i++) {
                    Socket socket = new Socket();
                    queued.add(socket);
                    socket.connect(full.getLocalSocketAddress(), 300);
                }
            } catch (SocketTimeoutException queueFull) {
                // from here on
            }
            int port = MqttConstants.port;
            // `MqttConstants.port` is a static field, so the app's next connect goes to the full
            // port. The finally block restores it for later tests.
            MqttConstants.port = full.getLocalPort();
            try {
                openSettings().findViewById(R.id.switch_msg).performClick();
                MqttConnection connection = MqttConnectionRegistry.getInstance(app)
                        .getConnection(MqttManager.getInstance().buildClientId(MqttConfig.serverUri, "1", app));
                // The status field is private, so it is read through reflection until the
                // connection reports `ERROR`.
                waitFor(() -> ReflectionHelpers.getField(connection, "status") == ConnectionStatus.ERROR);
            } finally {
                MqttConstants.port = port;
                for (Socket socket : queued) {
                    socket.close();
                }
            }
        }
    }

    @Test
    public void switchShownOnAfterRestartTurnsOff() {
        PreferenceHelper.getInstance().putBoolean("config_message_swich", true);
        Switch shown = (Switch) openSettings().findViewById(R.id.switch_msg);
        // The switch shows the saved preference even though no connection was made in this test.
        assertTrue(shown.isChecked());
        shown.performClick();
        // Turning the switch off saves false right after the tap, without waiting for the broker.
        assertFalse(PreferenceHelper.getInstance().getBoolean("config_message_swich"));
    }

    @Test
    public void eachBusinessTypeShowsItsNotificationAndOpensItsScreen() throws Exception {
        switchOn();
        Map<String, Object> tipoff = new LinkedHashMap<>();
        // The tip-off row is put into the store directly, so the not-passed message can refer to
        // its id and show its title.
        tipoff.put("id", server.store.nextId());
        tipoff.put("userId", 1);
        tipoff.put("title", "路口打架");
        server.store.tipoffs.add(tipoff);
        // A copy of an existing case with a new code and name, so the new-case message carries a
        // complete case.
        Map<String, Object> newCase = new LinkedHashMap<>(server.store.find(server.store.cases, "caseCode", "C0001"));
        newCase.put("caseCode", "C0100");
        newCase.put("caseName", "城西抢劫案");
        push.newCase(newCase);
        push.caseReviewed(1, "C0002", true);
        push.caseReviewed(1, "C0003", false);
        push.tipoffNotPassed(tipoff.get("id"));

        List<Notification> shown = waitForNotifications(4);
        // Four messages give four notifications, one per message, and the checks below expect them
        // in publishing order.
        assertEquals(4, shown.size());
        assertEquals("城西抢劫案", assertNotification(shown.get(0), R.string.latest_case_title,
                app.getString(R.string.investigate_case) + "：城西抢劫案", DetailsActivity.class, "C0100").getStringExtra("case_title"));
        assertNotification(shown.get(1), R.string.app_name, app.getString(R.string.case_up_audit_tips), DetailsActivity.class, "C0002");
        assertNotification(shown.get(2), R.string.app_name, app.getString(R.string.case_up_unaudit_tips), DetailsActivity.class, "C0003");
        // The tip-off's title appears in double quotes inside the not-passed message template.
        assertNotification(shown.get(3), R.string.app_name, String.format(app.getString(R.string.message_work_report_not_pass_tips), "\"路口打架\""),
                MyReportActivity.class, null);
    }

    @Test
    public void malformedMessageShowsNothingAndBreaksNothing() throws Exception {
        switchOn();
        // Raw bytes that are not a message, then two bodies cut off in the middle, then one valid
        // message. Only the valid one should become a notification.
        push.publish("1", "not a message".getBytes(StandardCharsets.UTF_8));
        push.send(1, 1, "{caseCode");
        push.send(1, 2, "[1, 2");
        push.caseReviewed(1, "C0003", false);

        List<Notification> shown = waitForNotifications(1);
        assertEquals(1, shown.size());
        assertEquals(app.getString(R.string.case_up_unaudit_tips), shadowOf(shown.get(0)).getContentText().toString());
        // The client is still connected after the bad messages, so the later message was still
        // received.
        assertTrue(client().isConnected());
    }
}
