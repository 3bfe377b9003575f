package com.dorvaza.cyqz.details.remote;

import com.leau.utils.http.HttpRequest;

import rx.Observable;
import rx.Subscriber;

/**
 * 描述：案事件详情反馈数据服务端提交
 */

class FeedbackOnSubscribe implements Observable.OnSubscribe {

    /**
     * Sends feedback as a request with its data put straight into the query string.
     */
    final RemoteDetailRepository repository;

    final String caseId;

    final int userId;

    final String reason ;

    FeedbackOnSubscribe(RemoteDetailRepository remoteDetailRepository ,String caseId , int userId , String code) {
        this.repository = remoteDetailRepository;
        this.caseId = caseId ;
        this.userId = userId;
        this.reason = code;
    }

    @Override
    public void call(Object subscriber) {
        subscribe((Subscriber) subscriber);
    }

    public void subscribe(Subscriber<? super String> subscriber) {
        // Values are concatenated without encoding, e.g. caseId "u", userId 7, reason "a" gives
        // "u?userId=7&caseCode=a"; a caseId that already holds "?" produces a second one.
        HttpRequest.request().url(caseId + "?userId=" + userId + "&caseCode=" + reason)
                .build().execute(new FeedbackCallback(this ,subscriber));

    }
}
