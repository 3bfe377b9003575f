/*
 * Holds the details of one MQTT client connection: its ids, host, port, Android client, connect
 * options, current status and a timestamped text history. addHistory and setStatus each notify the
 * property-change listeners. The event carries only the property name, with null old and new
 * values, so a listener must read the current state back from this object. Two connections are
 * equal when their client ids match.
 */
package com.fenrazo.mqtt;

import android.content.Context;

import org.eclipse.paho.android.service.MqttAndroidClient;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

public class MqttConnection {
	private String clientId         = null;
	private String clientName       = null;
	private String host             = null;
	private int port                = 0;

	private ConnectionStatus status = ConnectionStatus.NONE;
	private ArrayList<String> history = null;
	
	private MqttAndroidClient mqttClient    = null;

	private MqttConnectOptions connectOptions = null;
	private ArrayList<PropertyChangeListener> listeners = new ArrayList<PropertyChangeListener>();
	
     private Context context = null;
	
	private boolean cleanSession    = false;
	private long startTime          = -1l;
	
	public MqttConnection(String clientId, String clientName, String host, int port, Context context, MqttAndroidClient mqttClient, boolean cleanSession) {

		this.clientId    = clientId;
		this.clientName  = clientName;		
		this.host        = host;
		this.port        = port;
		
		this.context     = context;	
					
		this.mqttClient  = mqttClient;
		
		this.cleanSession = cleanSession;
		
		this.history = new ArrayList<String>();
		
		// This must stay after context and history are assigned, because addHistory uses both.
		addHistory("Client: " + clientName + " created");
	}

	public void addHistory(String text) {     

        // The date pattern comes from a string resource, so the stamp follows the app's localized
        // resources.
        SimpleDateFormat format = new SimpleDateFormat(context.getString(R$string.dateFormat)); 
		String[] args = { format.format(new Date()) };
		// The formatted time is passed as the single argument of the timestamp resource string,
		// and the result is appended directly after the text.
		String data = context.getString(R$string.timestamp, args);
		
		history.add(text + data);

		// property change - history.			
		firePropertyChange(new PropertyChangeEvent( this, 
				"history", 
				null, 
				null));
	}

	public String getClientId() {
		return clientId;
	}

	public void setStatus(ConnectionStatus connectionStatus) {
		status = connectionStatus;
		
		// property change
		firePropertyChange(new PropertyChangeEvent( this, 
				"connectionStatus", 
				null, 
				null));
	}

	
	@Override
	public String toString() {		
		StringBuffer result = new StringBuffer();
		result.append(clientName);		
		result.append("\n ");
		// the status is read but not part of the text
		status.ordinal();
		result.append(" ");
		result.append(host); 
		
		return result.toString();
	}


	@Override
	public boolean equals(Object o) {

		boolean result = false;

		if( ! (o instanceof MqttConnection)) {
			result = false;
		} else {
			MqttConnection other = (MqttConnection)o;
			// Only the client id is compared; a null clientId on this object makes this line throw
			// NullPointerException.
			result = clientId.equals( other.clientId);
		}

		return result;
	}

	public String getClientName() {		
		return clientName;
	}
	
	public String getHost() {
		return host;
	}
	
	public MqttAndroidClient getClient() {
		
		return mqttClient;
	}	
		
	public void setConnectOptions(MqttConnectOptions connectOptions) {
		this.connectOptions = connectOptions;
	}
	
	
	private void firePropertyChange(PropertyChangeEvent evt) {
		
		// Listeners run in list order on the calling thread. An exception from one of them stops
		// the remaining listeners and reaches the caller.
		for (PropertyChangeListener listener: listeners) {
			listener.propertyChange(evt);
		}			
	}

}
