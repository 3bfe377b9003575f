/*
 * Handles the result of one asynchronous Paho MQTT action. Each callback looks the connection up
 * by its client handle in MqttConnectionRegistry. When a connect succeeds, the connection is
 * marked CONNECTED and the listener subscribes to MqttConfig.privateTopic with a new SUBSCRIBE
 * listener that carries the topic. That listener later reports the subscribe outcome in the
 * history and in a toast. When a connect fails, the status is set to ERROR.
 */
package com.fenrazo.mqtt;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * Records the result of an MQTT action on its connection (a subscribe result also as a toast).
 * Once connected, it subscribes to the user's private topic.
 */
class MqttActionListener implements IMqttActionListener {

	private final Context context;
	private final MqttAction action;
	private final String clientHandle;
	private final String[] args;

	MqttActionListener(Context context, MqttAction action, String clientHandle, String... args) {
		this.context = context;
		this.action = action;
		this.clientHandle = clientHandle;
		this.args = args;
	}

	@Override
	public void onSuccess(IMqttToken asyncActionToken) {
		MqttConnection connection = MqttConnectionRegistry.getInstance(context).getConnection(clientHandle);
		if (action == MqttAction.CONNECT) {
			connection.setStatus(ConnectionStatus.CONNECTED);
			connection.addHistory("Client Connected");
			String topic = MqttConfig.privateTopic;
			try {
				// QoS 1 means at-least-once delivery. The topic is passed in args so the SUBSCRIBE
				// callback can name it in its message.
				connection.getClient().subscribe(topic, 1, null,
						new MqttActionListener(context, MqttAction.SUBSCRIBE, clientHandle, topic));
			} catch (MqttException e) {
				Log.e(getClass().getCanonicalName(), "subscribe failed", e);
			}
		} else if (action == MqttAction.SUBSCRIBE) {
			// A SUBSCRIBE listener needs at least one arg, the topic, because it is read here as
			// args[0].
			String text = context.getString(R$string.toast_sub_success, args[0]);
			connection.addHistory(text);
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
		MqttConnection connection = MqttConnectionRegistry.getInstance(context).getConnection(clientHandle);
		if (action == MqttAction.CONNECT) {
			connection.setStatus(ConnectionStatus.ERROR);
			connection.addHistory("Client failed to connect");
		} else if (action == MqttAction.SUBSCRIBE) {
			String text = context.getString(R$string.toast_sub_failed, args[0]);
			connection.addHistory(text);
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	}
}
