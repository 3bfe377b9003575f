/*
 * Kinds of MQTT operation; MqttManager tags its connect listener with CONNECT.
 */
package com.fenrazo.mqtt;

public enum MqttAction {
	CONNECT, DISCONNECT, SUBSCRIBE, PUBLISH;
}
