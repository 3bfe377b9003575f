/*
 * Forwards the case-list response into the Rx subscriber: the body becomes a single onNext, and a
 * request failure is delivered as onError.
 */
package com.dorvaza.cyqz.home.base.model;

import com.leau.utils.http.RequestInfo;

import com.leau.utils.http.callback.RequestCallback;

import rx.Subscriber;

class CaseListCallback extends RequestCallback {
	final CaseListOnSubscribe owner;
	final Subscriber subscriber;

	CaseListCallback(CaseListOnSubscribe owner, Subscriber subscriber) {
		this.owner = owner;
		this.subscriber = subscriber;
	}

	@Override
	public void onResponse(String body) {
		subscriber.onNext(body);
	}

	@Override
	public void onError(RequestInfo requestInfo, Exception exception) {
		subscriber.onError(exception);
	}
}
