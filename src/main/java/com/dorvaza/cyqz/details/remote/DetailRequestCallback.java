/*
 * Turns the HTTP result of a detail download into RxJava signals. The body string goes to onNext,
 * where DetailMapper parses it, and an exception goes to onError, where DetailSubscriber ends the
 * load.
 */
package com.dorvaza.cyqz.details.remote;

import com.leau.utils.http.RequestInfo;

import com.leau.utils.http.callback.RequestCallback;

import rx.Subscriber;

/**
 * 描述：案时间详情从服务端下载结果回调
 */

class DetailRequestCallback extends RequestCallback {

    final DetailOnSubscribe parent;

    final Subscriber subscriber;

    DetailRequestCallback(DetailOnSubscribe detailOnSubscribe , Subscriber subscriber) {
        parent = detailOnSubscribe;
        this.subscriber = subscriber;
    }

    @Override
    public void onError(RequestInfo requestInfo, Exception e) {
        // The RequestInfo argument is ignored; only the exception is passed on.
        subscriber.onError(e);
    }

    @Override
    public void onResponse(String result) {
        subscriber.onNext(result);
    }
}
