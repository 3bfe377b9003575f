/*
 * Forwards the result of an unfollow request to the RxJava subscriber held for it. The response
 * body becomes one onNext, which UnfollowSubscriber treats as success whatever it contains.
 */
package com.dorvaza.cyqz.details.remote;

import com.leau.utils.http.RequestInfo;

import com.leau.utils.http.callback.RequestCallback;

import rx.Subscriber;

class UnfollowCallback extends RequestCallback {

    final UnfollowOnSubscribe parent;

    final Subscriber subscriber;

    UnfollowCallback(UnfollowOnSubscribe unfollowOnSubscribe , Subscriber subscriber) {
        parent = unfollowOnSubscribe;
        this.subscriber = subscriber;
    }

    /**
     * Unfollow request failures go to onError.
     */
    @Override
    public void onError(RequestInfo requestInfo, Exception e) {
        subscriber.onError(e);
    }

    @Override
    public void onResponse(String result) {
        // No onCompleted follows, so this onNext is the chain's only success signal.
        subscriber.onNext(result);
    }
}
