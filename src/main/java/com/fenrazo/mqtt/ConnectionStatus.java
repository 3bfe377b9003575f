/*
 * Lifecycle states of a connection; NONE is the value MqttConnection starts with.
 */
package com.fenrazo.mqtt;

public enum ConnectionStatus {
	CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED, ERROR, NONE;
}
