/*
 * Reports a follow request's outcome on the main thread. Any response string counts as success and
 * triggers onFollowed; request failures call onFollowError.
 */
package com.dorvaza.cyqz.details;

import rx.Subscriber;

//案事件详情关注 , 不关心关注后服务端返回的具体内容

class FollowSubscriber extends Subscriber {
    final DetailPresenter presenter;

    FollowSubscriber(DetailPresenter detailPresenter) {
        presenter = detailPresenter;
    }

    @Override
    public void onNext(Object result) {
        // The content is cast but ignored.
        showFollowResult((String) result);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.onFollowError();
    }

    public void showFollowResult(String o) {
        this.presenter.view.onFollowed();
    }
}
