/*
 * Turns the server's JSON reply to a comment submission into a CommentInfo by delegating to the
 * presenter's repository parser. DetailPresenter.submitComment uses it as the map step.
 */
package com.dorvaza.cyqz.details;

import com.dorvaza.cyqz.entity.CommentEntity;

import rx.functions.Func1;

class CommentInfoMapper implements Func1 {
    final DetailPresenter presenter;

    CommentInfoMapper(DetailPresenter detailPresenter) {
        presenter = detailPresenter;
    }

    @Override
    public Object call(Object o) {
        return toCommentInfo((String) o);
    }

    public CommentEntity.CommentInfo toCommentInfo(String commentJson) {
        return presenter.repository.parseCommentInfo(commentJson);
    }
}
