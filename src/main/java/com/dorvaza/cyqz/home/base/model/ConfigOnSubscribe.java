/*
 * On each subscription, builds the version-check URL from the app's version code and sends the
 * GET, routing the result through ConfigCallback.
 */
package com.dorvaza.cyqz.home.base.model;

import com.leau.utils.http.HttpRequest;
import com.dorvaza.cyqz.common.ApiUrls;
import com.dorvaza.cyqz.common.AppInfoUtils;

import rx.Observable;
import rx.Subscriber;

class ConfigOnSubscribe implements Observable.OnSubscribe<String>  {
	final CaseRepository repository;

	ConfigOnSubscribe(CaseRepository repository) {
		this.repository = repository;
	}

	@Override
	public void call(Subscriber<? super String> subscriber) {
		// Read when the observer subscribes, so each subscription sends the version code current
		// at that moment.
		String version = AppInfoUtils.getVersionCode();
		HttpRequest.get().url(ApiUrls.versionCheckUrl(version))
				.build().execute(new ConfigCallback(this, subscriber));
	}
}
