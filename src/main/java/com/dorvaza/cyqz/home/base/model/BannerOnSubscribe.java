/*
 * Sends the banner GET request each time an observer subscribes, so every subscription makes a
 * fresh request. The subscriber goes to a BannerCallback, which forwards the response body to it.
 */
package com.dorvaza.cyqz.home.base.model;

import com.leau.utils.http.HttpRequest;

import rx.Observable;
import rx.Subscriber;

class BannerOnSubscribe
		implements Observable.OnSubscribe<String> {
	final CaseRepository repository;

	BannerOnSubscribe(CaseRepository repository) {
		this.repository = repository;
	}

	@Override
	public void call(Subscriber<? super String> subscriber) {
		HttpRequest.get().url("https://app.example/server/cyqz/api/cases/banner")
				.build().execute(new BannerCallback(this, subscriber));
	}
}
