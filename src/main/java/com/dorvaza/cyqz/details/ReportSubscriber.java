package com.dorvaza.cyqz.details;

import rx.Subscriber;

//案事件详情举报内容 , 不关心举报后服务端返回的具体内容

class ReportSubscriber extends Subscriber {
    final DetailPresenter presenter;

    ReportSubscriber(DetailPresenter detailPresenter) {
        presenter = detailPresenter;
    }

    /**
     * The response text is cast but never shown; any successful response counts as success.
     */
    @Override
    public void onNext(Object result) {
        showReportResult((String) result);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Network errors from the report request end here.
        this.presenter.view.onFollowError();
    }

    public void showReportResult(String o) {
        this.presenter.view.onFollowed();
    }
}
