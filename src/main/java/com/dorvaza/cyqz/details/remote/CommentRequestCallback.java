/*
 * Adapts the HTTP library's callback for a comment-list request to its RxJava subscriber. A
 * response body becomes exactly one onNext, and a failure becomes onError carrying the exception.
 * Nothing here calls onCompleted.
 */
package com.dorvaza.cyqz.details.remote;

import com.leau.utils.http.RequestInfo;

import com.leau.utils.http.callback.RequestCallback;

import rx.Subscriber;

class CommentRequestCallback extends RequestCallback {

    final CommentOnSubscribe parent;

    final Subscriber subscriber;

    CommentRequestCallback(CommentOnSubscribe commentOnSubscribe , Subscriber subscriber) {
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
