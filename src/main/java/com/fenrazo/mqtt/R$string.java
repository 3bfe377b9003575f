/*
 * Integer ids of localized strings that are looked up through Context.getString, such as the title
 * used for notifications and the parts used to stamp connection history.
 */
package com.fenrazo.mqtt;

/**
 * Localized Strings   
 */
public final class R$string {
	public static final int app_name = 0x7f07007c;
	public static final int connection_lost = 0x7f07009b;
	/**
	 * The pattern handed to SimpleDateFormat in MqttConnection.addHistory.
	 */
	public static final int dateFormat = 0x7f07009d;      
    public static final int messageRecieved = 0x7f0700c0;        
    public static final int notification = 0x7f0700d2;
    public static final int notifyTitle = 0x7f0700d3;
    public static final int notifyTitle_connectionLost = 0x7f0700d4;
    /**
     * A format string that receives the formatted date as its only argument.
     */
    public static final int timestamp = 0x7f070116;
    public static final int toast_disconnected = 0x7f070118;
    public static final int toast_sub_failed = 0x7f070119;
    public static final int toast_sub_success = 0x7f07011a;
}
