/*
 * Issues the follow POST for the Observable built by RemoteDetailRepository.followCase. It sends
 * the stored case code and user id as form parameters and routes the response through
 * FollowCallback to the subscriber.
 */
package com.dorvaza.cyqz.details.remote;

import com.leau.utils.http.HttpRequest;

import rx.Observable;
import rx.Subscriber;

/**
 * 描述：案事件详情关注信息服务端提交 
 */

class FollowOnSubscribe implements Observable.OnSubscribe {
    /**
     * Posts a follow of the case with its code and the user id read at creation time.
     */
    final RemoteDetailRepository repository;

    final String url;

    /**
     * Fixed at construction, so a user switch between creating and subscribing does not change the
     * id sent.
     */
    final int userId;

    final String caseCode;

    FollowOnSubscribe(RemoteDetailRepository repository, String url ,String caseCode, int userId) {
        this.repository = repository;
        this.url = url;
        this.caseCode = caseCode;
        this.userId = userId;
    }

    @Override
    public void call(Object subscriber) {
        subscribe((Subscriber) subscriber);
    }

    public void subscribe(Subscriber<? super String> subscriber) {
        // Each subscription posts again with the same stored values; userId goes as its decimal
        // string.
        HttpRequest
                .post()
                .url(url)
                .addParam("caseCode",caseCode)
                .addParam("userId" , String.valueOf(userId))
                .build()
                .execute(new FollowCallback(this ,subscriber));

    }

}
