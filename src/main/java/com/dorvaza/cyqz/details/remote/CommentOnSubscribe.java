/*
 * Bridges a GET of the comment list into RxJava. When the Observable from
 * RemoteDetailRepository.loadComments is subscribed, call issues the request and gives the
 * subscriber to a CommentRequestCallback. That callback then delivers the body as one onNext, or
 * the failure as onError.
 */
package com.dorvaza.cyqz.details.remote;

import com.leau.utils.http.HttpRequest;

import rx.Observable;
import rx.Subscriber;

/**
 * 案事件详情评论内容服务端下载
 */

class CommentOnSubscribe implements Observable.OnSubscribe {

    final RemoteDetailRepository repository;

    final String url;

    CommentOnSubscribe(RemoteDetailRepository remoteDetailRepository ,String url) {
        repository = remoteDetailRepository;
        this.url = url;
    }

    @Override
    public void call(Object subscriber) {
        // The raw subscriber is cast to Subscriber; Observable.create always passes one.
        subscribe((Subscriber) subscriber);
    }

    public void subscribe(Subscriber<? super String> subscriber) {
        // Each subscription sends a new request.
        HttpRequest.get().url(url)
                .build().execute(new CommentRequestCallback(this ,subscriber));

    }
}
