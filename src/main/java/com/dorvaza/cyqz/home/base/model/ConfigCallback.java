/*
 * Delivers the version-check response to the Rx subscriber as one onNext and delivers request
 * failures as onError.
 */
package com.dorvaza.cyqz.home.base.model;

import com.leau.utils.http.RequestInfo;

import com.leau.utils.http.callback.RequestCallback;

import rx.Subscriber;

class ConfigCallback extends RequestCallback {
	final ConfigOnSubscribe owner;
	final Subscriber subscriber;

	ConfigCallback(ConfigOnSubscribe owner, Subscriber subscriber) {
		this.owner = owner;
		this.subscriber = subscriber;
	}

	@Override
	public void onResponse(String body) {
		// An exception thrown by the subscriber while it handles the body is caught and printed
		// here, so it reaches neither the HTTP layer nor the subscriber's onError.
		try {
			subscriber.onNext(body);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(RequestInfo requestInfo, Exception exception) {
		subscriber.onError(exception);
	}
}
