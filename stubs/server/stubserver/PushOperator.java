/*
 * Stand-in for the backend's push sender (its back office), which can't be had: when an event the
 * app handles happens, it builds the app's CyqzMessage (protobuf) and publishes it with Paho's plain
 * MQTT client to the user's private topic (the user id) on the broker the app connects to
 * (MqttConstants, set from the settings cyqz.mqtt.host / cyqz.mqtt.port). The content JSON is what
 * the app parses.
 */
package stubserver;

import com.dorvaza.cyqz.message.CyqzMessage;
import com.fenrazo.mqtt.MqttConstants;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PushOperator {

    private final Store store;

    public PushOperator(StubServer server) {
        this.store = server.store;
    }

    /** A new case is published: it joins the store and every user hears of it (business type 1). */
    public void newCase(Map<String, Object> caseRow) throws MqttException {
        List<Map<String, Object>> users;
        synchronized (store) {
            store.cases.add(caseRow);
            users = new ArrayList<>(store.users);
        }
        Map<String, Object> content = new LinkedHashMap<>();
        for (String field : new String[]{"caseCode", "caseName", "caseType", "caseLevel", "caseMoney", "imgs", "objDate"}) {
            content.put(field, caseRow.get(field));
        }
        for (Map<String, Object> user : users) {
            send(user.get("id"), 1, StubServer.GSON.toJson(content));
        }
    }

    /** The review of a case the user reported passed (business type 2) or was rejected (3). */
    public void caseReviewed(Object userId, String caseCode, boolean passed) throws MqttException {
        Map<String, Object> c = store.find(store.cases, "caseCode", caseCode);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("caseCode", c.get("caseCode"));
        content.put("caseName", c.get("caseName"));
        send(userId, passed ? 2 : 3, StubServer.GSON.toJson(content));
    }

    /** A tip-off did not pass review: its author hears of it with its title (business type 4). */
    public void tipoffNotPassed(Object tipoffId) throws MqttException {
        Map<String, Object> tipoff = store.find(store.tipoffs, "id", tipoffId);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("title", tipoff.get("title"));
        send(tipoff.get("userId"), 4, StubServer.GSON.toJson(content));
    }

    /** Builds the app's message, stamped with the time it is sent, and publishes it to the user's topic. */
    public void send(Object userId, int businessType, String content) throws MqttException {
        String to = Store.text(userId);
        CyqzMessage message = CyqzMessage.newBuilder()
                .setVersion(1)
                .setBusinessType(businessType)
                .setMessageType(1)
                .setTo(to)
                .setTimestamp(System.currentTimeMillis())
                .setLength(content.getBytes(StandardCharsets.UTF_8).length)
                .setContent(content)
                .build();
        publish(to, message.toByteArray());
    }

    /** Publishes the bytes as they are (QoS 1, so a user offline with a kept session gets them later). */
    public void publish(String topic, byte[] payload) throws MqttException {
        MqttClient client = new MqttClient(MqttConstants.host + ":" + MqttConstants.port,
                "back-office-" + UUID.randomUUID().toString().substring(0, 8), new MemoryPersistence());
        client.connect();
        try {
            client.publish(topic, payload, 1, false);
            client.disconnect();
        } finally {
            client.close();
        }
    }
}
