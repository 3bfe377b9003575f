package com.fenrazo.mqtt.lib;

import android.content.Context;

/**
 * The MQTT client the app uses: Paho's Android client, which runs the connection in Paho's MqttService.
 */
public class MqttAndroidClient extends org.eclipse.paho.android.service.MqttAndroidClient {

	public MqttAndroidClient(Context context, String serverURI, String clientId) {
		super(context, serverURI, clientId);
	}
}
