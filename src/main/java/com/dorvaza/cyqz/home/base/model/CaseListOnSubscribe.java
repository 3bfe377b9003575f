/*
 * Sends one paged GET for a case type each time it is subscribed and hands the result to
 * CaseListCallback.
 */
package com.dorvaza.cyqz.home.base.model;

import com.leau.utils.http.HttpRequest;

import rx.Observable;
import rx.Subscriber;

class CaseListOnSubscribe implements Observable.OnSubscribe<String> {
	final CaseRepository repository;
	final String caseType;
	final int perPage;
	final int page;

	/**
	 * Takes page before pageSize, the reverse of CaseRepository.loadCasePage, which swaps them
	 * when it calls this constructor.
	 */
	CaseListOnSubscribe(CaseRepository repository, String caseType, int page, int pageSize) {
		this.repository = repository;
		this.caseType = caseType;
		this.page = page;
		this.perPage = pageSize;
	}

	@Override
	public void call(Subscriber<? super String> subscriber) {
		// The values go into the query as they are; type "a", page 2 and size 10 give
		// case_type=a&page=2&per_page=10.
		String url = "https://app.example/server/cyqz/api/cases?case_type=" + caseType + "&page=" + page + "&per_page=" + perPage;
		HttpRequest.get().url(url).build().execute(new CaseListCallback(this, subscriber));
	}
}
