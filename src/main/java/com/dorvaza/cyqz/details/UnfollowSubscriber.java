/*
 * Ends an unfollow request on the main thread. Any response string means success and calls
 * onUnfollowed, while failures reuse onFollowError.
 */
package com.dorvaza.cyqz.details;

import rx.Subscriber;

/**
 * 描述：不关心服务端返回的具体内容
 */

class UnfollowSubscriber extends Subscriber {
    final DetailPresenter presenter;

    UnfollowSubscriber(DetailPresenter detailPresenter) {
        this.presenter = detailPresenter;
    }

    @Override
    public void onNext(Object result) {
        showUnfollowResult((String) result);
    }

    /**
     * Stays empty because UnfollowCallback only ever calls onNext or onError.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.onFollowError();
    }

    public void showUnfollowResult(String result) {
        presenter.view.onUnfollowed();
    }
}
