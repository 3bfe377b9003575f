/*
 * Posts a new comment when the Observable from RemoteDetailRepository.submitComment is subscribed.
 * The form values are read from the stored CommentInfo at subscription time, not at construction,
 * so any change made to that object before subscribing is what gets sent. The response or failure
 * then travels through CommentSubmitCallback to the subscriber.
 */
package com.dorvaza.cyqz.details.remote;

import com.leau.utils.http.HttpRequest;
import com.dorvaza.cyqz.entity.CommentEntity;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 描述：案事件详情评论内容服务端提交
 */

class CommentSubmitOnSubscribe implements Observable.OnSubscribe {
    final RemoteDetailRepository repository;

    final String url;

    final CommentEntity.CommentInfo info;

    /**
     * Raw Map handed unchanged to addFiles under the field name "file"; the repository passes it
     * in typed as Map<String, File>.
     */
    final Map files;

    CommentSubmitOnSubscribe(RemoteDetailRepository repository, String url, CommentEntity.CommentInfo info, Map files) {
        this.repository = repository;
        this.url = url;
        this.info = info;
        this.files = files;
    }

    @Override
    public void call(Object subscriber) {
        subscribe((Subscriber) subscriber);
    }

    /**
     * userId goes as its decimal string, so 42 is sent as "42"; the other values go exactly as the
     * getters return them.
     */
    public void subscribe(Subscriber<? super String> subscriber) {
        // The url is given while the case code is sent separately from info; info must be
        // non-null or every getter call throws.
        HttpRequest
                .post()
                .url(url)
                .addParam("caseCode",info.getmCaseCode())
                .addParam("userId" , String.valueOf(info.getUserId()))
                .addParam("comment",info.getContent())
                .addParam("gpsX" , info.getGpsX())
                .addParam("gpsY" , info.getGpsY())
                .addParam("gpsAddr" , info.getmAddress())
                .addFiles("file" , files)
                .build()
                .execute(new CommentSubmitCallback(this ,subscriber));

    }

}
