package com.dorvaza.cyqz.details;

import com.dorvaza.cyqz.entity.DetailEntity;

import rx.Subscriber;

/**
 * 描述：案事件详情服务端请求结果订阅类
 */

class DetailSubscriber extends Subscriber {

    final DetailPresenter presenter;

    DetailSubscriber(DetailPresenter detailPresenter) {
        presenter = detailPresenter;
    }

    /**
     * The cast assumes DetailMapper ran upstream; any other item type throws ClassCastException
     * here.
     */
    @Override
    public void onNext(Object detailEntity) {
        this.showDetail((DetailEntity) detailEntity);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Both network failures and JSON parse failures thrown in DetailMapper arrive here, and
        // end the load the same way.
        presenter.view.onLoadFinished();
    }

    public void showDetail(DetailEntity detailEntity) {
        this.presenter.view.showDetail(detailEntity);
    }
}
