package com.dorvaza.cyqz.details.remote;

import com.leau.utils.http.RequestInfo;

import com.leau.utils.http.callback.RequestCallback;

import rx.Subscriber;

class ReportCallback extends RequestCallback {
    final ReportOnSubscribe parent;

    final Subscriber subscriber;

    ReportCallback(ReportOnSubscribe commentOnSubscribe , Subscriber subscriber) {
        parent = commentOnSubscribe;
        this.subscriber = subscriber;
    }

    /**
     * Forwards report request failures.
     */
    @Override
    public void onError(RequestInfo requestInfo, Exception e) {
        subscriber.onError(e);
    }

    @Override
    public void onResponse(String result) {
        // Emits the raw body; the stream is never completed.
        subscriber.onNext(result);
    }
}
