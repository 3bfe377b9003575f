package com.dorvaza.cyqz.details.remote;

import com.leau.utils.http.HttpRequest;

import rx.Observable;
import rx.Subscriber;

/**
 * 描述：案事件详情取消关注服务端提交
 */

class UnfollowOnSubscribe implements Observable.OnSubscribe {

    /**
     * Sends the unfollow as a request with its data put straight into the query string.
     */
    final RemoteDetailRepository repository;

    final String url;

    final int userId;

    final String caseCode ;

    /**
     * Argument order is url, userId, caseCode, which differs from FollowOnSubscribe's url,
     * caseCode, userId.
     */
    UnfollowOnSubscribe(RemoteDetailRepository remoteDetailRepository ,String url , int userId , String caseCode) {
        this.repository = remoteDetailRepository;
        this.url = url ;
        this.userId = userId;
        this.caseCode = caseCode;
    }

    /**
     * The raw OnSubscribe passes an Object, and it is cast to Subscriber. Anything else throws
     * ClassCastException.
     */
    @Override
    public void call(Object subscriber) {
        subscribe((Subscriber) subscriber);
    }

    public void subscribe(Subscriber<? super String> subscriber) {
        // Values are concatenated without encoding, e.g. url "u", userId 7, caseCode "a" gives
        // "u?userId=7&caseCode=a"; a url that already holds "?" produces a second one.
        HttpRequest.request().url(url + "?userId=" + userId + "&caseCode=" + caseCode)
                .build().execute(new UnfollowCallback(this ,subscriber));

    }
}
