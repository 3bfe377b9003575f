/*
 * Static broker settings read by MqttManager; port stays 0 until it is set.
 */
package com.fenrazo.mqtt;

public class MqttConstants {
	
	public static String host = "";
	public static int port;
	public static String secret;
}
