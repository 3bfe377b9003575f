/*
 * Takes the parsed CommentEntity on the main thread and hands it to the view for display.
 */
package com.dorvaza.cyqz.details;

import com.dorvaza.cyqz.entity.CommentEntity;

import rx.Subscriber;

/**
 * 描述：案事件详情评论请求结果订阅类
 */

class CommentSubscriber extends Subscriber {
    final DetailPresenter presenter;

    CommentSubscriber(DetailPresenter detailPresenter) {
        presenter = detailPresenter;
    }

    @Override
    public void onNext(Object commentEntity) {
        showComments((CommentEntity) commentEntity);
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Network errors, parse exceptions from CommentMapper and cast failures all end here.
     */
    @Override
    public void onError(Throwable e) {
        presenter.view.showCommentError();
    }

    public void showComments(CommentEntity commentEntity) {
        presenter.view.showComments(commentEntity);
    }
}
