/*
 * Turns the banner request's HTTP callback into Rx events: a response body is emitted as one
 * onNext, and a failure ends the stream with onError.
 */
package com.dorvaza.cyqz.home.base.model;

import com.leau.utils.http.RequestInfo;

import com.leau.utils.http.callback.RequestCallback;

import rx.Subscriber;

class BannerCallback extends RequestCallback {

	final BannerOnSubscribe owner;
	final Subscriber subscriber;

	BannerCallback(BannerOnSubscribe owner, Subscriber subscriber) {
		this.owner = owner;
		this.subscriber = subscriber;
	}

	@Override
	public void onResponse(String body) {
		// Emits the raw body with no onCompleted afterwards, so the stream stays open after this
		// value.
		subscriber.onNext(body);
	}

	@Override
	public void onError(RequestInfo requestInfo, Exception exception) {
		subscriber.onError(exception);
	}
}
