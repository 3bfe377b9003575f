/*
 * Relays the result of a follow POST to the RxJava subscriber that FollowOnSubscribe received. A
 * success body is emitted once through onNext, and failures are forwarded as onError. No
 * onCompleted is ever sent.
 */
package com.dorvaza.cyqz.details.remote;

import com.leau.utils.http.RequestInfo;

import com.leau.utils.http.callback.RequestCallback;

import rx.Subscriber;

class FollowCallback extends RequestCallback {
    final FollowOnSubscribe parent;

    final Subscriber subscriber;

    FollowCallback(FollowOnSubscribe followOnSubscribe , Subscriber subscriber) {
        parent = followOnSubscribe;
        this.subscriber = subscriber;
    }

    /**
     * Forwards follow request failures.
     */
    @Override
    public void onError(RequestInfo requestInfo, Exception e) {
        subscriber.onError(e);
    }

    @Override
    public void onResponse(String result) {
        // FollowSubscriber does not inspect this string; its arrival alone signals success.
        subscriber.onNext(result);
    }
}
