/*
 * Receives the parsed CommentInfo of a submitted comment on the main thread and reports to the
 * view. Request failures and parse failures both end in onCommentFailed.
 */
package com.dorvaza.cyqz.details;

import com.dorvaza.cyqz.entity.CommentEntity;

import rx.Subscriber;

//案事件详情评论提交结果订阅类

class CommentInfoSubscriber extends Subscriber {
    final DetailPresenter presenter;

    CommentInfoSubscriber(DetailPresenter detailPresenter) {
        presenter = detailPresenter;
    }

    @Override
    public void onNext(Object commentInfo) {
        showCommentResult((CommentEntity.CommentInfo) commentInfo);
    }

    /**
     * Left empty because the submit callback only ever calls onNext or onError.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.onCommentFailed();
    }

    public void showCommentResult(CommentEntity.CommentInfo commentInfo) {
        presenter.view.onCommentAdded(commentInfo);
    }
}
