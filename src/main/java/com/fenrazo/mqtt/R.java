package com.fenrazo.mqtt;

/**
 * Global Access to resource IDs
 */
public final class R {    
	
	public R() {
		
	}
}
