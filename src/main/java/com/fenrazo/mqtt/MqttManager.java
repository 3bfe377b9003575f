/*
 * A single-instance entry point that opens and closes the one MQTT client it holds. connect builds
 * the server URI from MqttConstants and creates the client through the registry. It registers a
 * CONNECTING MqttConnection for that client, sets the options and callback, and then starts a
 * connect whose outcome goes to an MqttActionListener. disconnect ends the held client's
 * connection and drops the reference.
 */
package com.fenrazo.mqtt;

import android.content.Context;
import android.util.Log;

import org.eclipse.paho.android.service.MqttAndroidClient;

import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttManager {

	private static MqttManager instance = null;
	private MqttAndroidClient client;
	
	
	public static MqttManager getInstance(){
		if(instance==null){
			instance = new MqttManager();
		}
		return instance;
	}
	
	/**
	 * Connect to server
	 */
	public void connect(Context context,String clientName,MqttCallback callback,String clientId){
		MqttConnectOptions options = new MqttConnectOptions();
		String sURL = MqttConstants.host + ":" +MqttConstants.port;		
		// The client is created with clientName as its MQTT client id, while the registry entry
		// below is keyed by clientId.
		client = MqttConnectionRegistry.getInstance(context).createClient(context, sURL, clientName);
		MqttConnection connection = new MqttConnection(clientId, clientName, MqttConstants.host, MqttConstants.port, context, client, false);
		String[] actionArgs = new String[1];
        actionArgs[0] = clientName;        
        connection.setStatus(ConnectionStatus.CONNECTING);
        
        // Keeps the session across reconnects, times out the connect after 3 seconds, and pings
        // every 10 seconds to keep the link alive.
        options.setCleanSession(false);
        options.setConnectionTimeout(3);
        options.setKeepAliveInterval(10);
        
        MqttActionListener connectActionListener = new MqttActionListener(context, MqttAction.CONNECT, clientId, actionArgs);
        // The callback is set before connect, so messages or a lost connection that arrive right
        // after connecting reach it.
        client.setCallback(callback);
        
        connection.setConnectOptions(options);
        // The connection is registered before connecting, so a listener looking up clientId in the
        // registry finds it when the connect completes.
        MqttConnectionRegistry.getInstance(context).addConnection(connection); 
     
        try {
        	
            // Only failures raised at once come back as MqttException and get logged here; later
            // results reach connectActionListener.
            client.connect(options, null, connectActionListener);
            
        } catch (MqttException e) {
            Log.e(this.getClass().getCanonicalName(), "MqttException Occured", e);
        }
	}

	public String buildClientId(String clientId, String deviceId,Context context){		
		// Joins the parts with colons. Example: "app", port 1883, device "dev1" and package "a.b"
		// give "app:1883:dev1:a.b".
		return clientId + ":" + MqttConstants.port + ":" + deviceId + ":" + context.getApplicationInfo().packageName;
	}
	
	/**
	 * client is set only by connect: before it (the switch shown on after a restart), and after a
	 * disconnect has ended its connection, there is nothing to disconnect until the next connect.
	 * Failures are printed, not rethrown.
	 */
	public void disconnect(){
		try {
			
			if (client != null) client.disconnect();
			// If disconnect throws, this line is skipped and client keeps its old value.
			client = null;
			
		} catch (MqttException e) {

			e.printStackTrace();
		} 
	}
}
