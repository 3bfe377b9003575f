/*
 * Starts the GET for a case's detail each time the Observable from
 * RemoteDetailRepository.loadDetail is subscribed. It hands the subscriber to a
 * DetailRequestCallback that forwards the response string or the failure. Because the presenter
 * subscribes on the io scheduler, call runs on an io thread.
 */
package com.dorvaza.cyqz.details.remote;

import com.leau.utils.http.HttpRequest;

import rx.Observable;
import rx.Subscriber;

/**
 * 描述：从服务端下载案事件详情
 */

class DetailOnSubscribe implements Observable.OnSubscribe {

    final RemoteDetailRepository repository;

    final String url;

    DetailOnSubscribe(RemoteDetailRepository remoteDetailRepository ,String url) {
        repository = remoteDetailRepository;
        this.url = url;
    }

    @Override
    public void call(Object subscriber) {
        subscribe((Subscriber) subscriber);
    }

    public void subscribe(Subscriber<? super String> subscriber) {
        // The request emits one string and never calls onCompleted.
        HttpRequest.get().url(url)
                .build().execute(new DetailRequestCallback(this ,subscriber));

    }
}
