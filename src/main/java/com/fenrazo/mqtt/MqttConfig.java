package com.fenrazo.mqtt;

/**
 * Push settings shared by the app and the MQTT code.
 */
public class MqttConfig {

	/** The topic of the signed-in user's private messages: the user id. */
	public static String privateTopic;

	/** The broker's URI; it names the connection in the client handle. */
	public static String serverUri;
}
