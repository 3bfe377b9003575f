/*
 * Converts the raw comment-list JSON string into a CommentEntity through the presenter's
 * repository. DetailPresenter.loadComments uses it as the map step.
 */
package com.dorvaza.cyqz.details;

import com.dorvaza.cyqz.entity.CommentEntity;

import rx.functions.Func1;

class CommentMapper implements Func1 {
    final DetailPresenter presenter;

    CommentMapper(DetailPresenter detailPresenter) {
        presenter = detailPresenter;
    }

    @Override
    public Object call(Object o) {
        return toComment((String) o);
    }


    public CommentEntity toComment(String commentJson) {
        return presenter.repository.parseComment(commentJson);
    }
}
