package com.dorvaza.cyqz.details;

import rx.Subscriber;

/**
 * 描述：不关心服务端返回的具体内容
 */

class FeedbackSubscriber extends Subscriber {
    final DetailPresenter presenter;

    FeedbackSubscriber(DetailPresenter detailPresenter) {
        this.presenter = detailPresenter;
    }

    /**
     * The body is ignored: any response, even empty, is reported as success.
     */
    @Override
    public void onNext(Object result) {
        showFeedbackResult((String) result);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Only transport errors reach this; server-side rejections in the body are not detected.
        presenter.view.onFollowError();
    }

    public void showFeedbackResult(String result) {
        presenter.view.onUnfollowed();
    }
}
