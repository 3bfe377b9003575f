package com.dorvaza.cyqz.details.remote;

import com.leau.utils.http.HttpRequest;

import rx.Observable;
import rx.Subscriber;

/**
 * 描述：案事件详情举报信息服务端提交 
 */

class ReportOnSubscribe implements Observable.OnSubscribe {
    /**
     * Posts a case report with the reason and the user id read at creation time.
     */
    final RemoteDetailRepository repository;

    final String caseId;

    final int userId;

    final String reason;

    ReportOnSubscribe(RemoteDetailRepository repository, String caseCode ,String reason, int userId) {
        this.repository = repository;
        this.caseId = caseCode;
        this.reason = reason;
        this.userId = userId;
    }

    @Override
    public void call(Object subscriber) {
        subscribe((Subscriber) subscriber);
    }

    public void subscribe(Subscriber<? super String> subscriber) {
        HttpRequest
                .post()
                .url(caseId)
                .addParam("caseCode",reason)
                .addParam("userId" , String.valueOf(userId))
                .build()
                .execute(new ReportCallback(this ,subscriber));

    }

}
