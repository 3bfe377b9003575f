/*
 * Callbacks the detail screen implements. They cover toolbar and comment-list setup, showing the
 * detail and its comments, the results of adding a comment and of following or unfollowing, and
 * closing the screen.
 */
package com.dorvaza.cyqz.details;

import com.dorvaza.cyqz.entity.CommentEntity;
import com.dorvaza.cyqz.entity.DetailEntity;

/**
 * What the presenter and its subscribers call on the detail screen.
 */
public interface DetailViewCallback {

    void initToolbar();

    void initCommentList();

    void showDetail(DetailEntity detail);

    void onLoadFinished();

    void showComments(CommentEntity entity);

    void showCommentError();

    void onCommentAdded(CommentEntity.CommentInfo info);

    void onCommentFailed();

    void onFollowed();

    void onFollowError();

    void onUnfollowed();

    void finish();
}
