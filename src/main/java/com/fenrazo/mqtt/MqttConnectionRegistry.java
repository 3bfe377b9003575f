/*
 * A process-wide registry that maps client ids to MqttConnection objects and also creates Android
 * MQTT clients. getInstance is synchronized, so concurrent first calls still build only one
 * instance. Later calls return that instance whatever context they pass.
 */
package com.fenrazo.mqtt;

import android.content.Context;

import org.eclipse.paho.android.service.MqttAndroidClient;

import java.util.HashMap;

public class MqttConnectionRegistry {
	private static MqttConnectionRegistry instance = null;
	
	private HashMap<String, MqttConnection> connections = null;
	
	private MqttConnectionRegistry (Context context) {

		connections = new HashMap<String, MqttConnection> ();
	}
	
	public synchronized static MqttConnectionRegistry getInstance(Context context) {
		if( instance == null) {
			instance = new MqttConnectionRegistry(context);
		}
		
		return instance;
	}
	
	/**
	 * @param uniqueClientId
	 * @return the connection registered under this client id
	 */
	public MqttConnection getConnection(String uniqueClientId) {
		return connections.get(uniqueClientId);
	}
	
	public void addConnection(MqttConnection connection) {
		// Keyed by getClientId(), so a connection with an id already present replaces the earlier
		// entry.
		connections.put(connection.getClientId(), connection);
	}
	
	public MqttAndroidClient createClient(Context context, String uri, String clientId) {
		return new MqttAndroidClient(context, uri, clientId);
	}
}
