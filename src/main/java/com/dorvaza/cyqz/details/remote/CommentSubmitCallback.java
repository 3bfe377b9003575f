/*
 * Forwards the outcome of a comment submission to its RxJava subscriber. The server's reply string
 * becomes one onNext, and any request exception becomes onError. The RequestInfo argument is not
 * used, and onCompleted is never sent.
 */
package com.dorvaza.cyqz.details.remote;

import com.leau.utils.http.RequestInfo;

import com.leau.utils.http.callback.RequestCallback;

import rx.Subscriber;

class CommentSubmitCallback extends RequestCallback {
    final CommentSubmitOnSubscribe parent;

    final Subscriber subscriber;

    CommentSubmitCallback(CommentSubmitOnSubscribe commentOnSubscribe , Subscriber subscriber) {
        parent = commentOnSubscribe;
        this.subscriber = subscriber;
    }

    @Override
    public void onError(RequestInfo requestInfo, Exception e) {
        subscriber.onError(e);
    }

    @Override
    public void onResponse(String result) {
        subscriber.onNext(result);
    }
}
