package com.dorvaza.cyqz.details.remote;

import com.leau.utils.http.RequestInfo;

import com.leau.utils.http.callback.RequestCallback;

import rx.Subscriber;

class FeedbackCallback extends RequestCallback {

    final FeedbackOnSubscribe parent;

    final Subscriber subscriber;

    FeedbackCallback(FeedbackOnSubscribe feedbackOnSubscribe , Subscriber subscriber) {
        parent = feedbackOnSubscribe;
        this.subscriber = subscriber;
    }

    /**
     * Feedback request failures go to onError.
     */
    @Override
    public void onError(RequestInfo requestInfo, Exception e) {
        subscriber.onError(e);
    }

    @Override
    public void onResponse(String result) {
        // Emits the raw body once, with no onCompleted.
        subscriber.onNext(result);
    }
}
