package com.dorvaza.cyqz.details.widget;

import android.view.View;

import butterknife.Unbinder;

/**
 * Simple ViewBinder which makes your binder "unbindable" by implementing {@link Unbinder}.<br>
 * What it essentially does is, setting all views as {@code null} so that they will be recycled by the GC, then the
 * binder has successfully "released" all referred views.
 *
 * @param <T> binder which is going to be cleaned up
 */
public class DetailsActivityUnbinder<T extends DetailsActivity> implements Unbinder {
  /**
   * Null once unbind() has run; a second unbind() throws.
   */
  private T target;
  View clickableView;

  protected DetailsActivityUnbinder(T target) {
    this.target = target;
  }

  /**
   * Final, so subclasses extend unbindFields instead and the single-use check always applies.
   */
  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindFields(target);
    target = null;
  }

  /**
   * clickableView must be set before unbind(); the listener is removed so the view stops calling
   * into the activity.
   */
  protected void unbindFields(T target) {
    target.mToolbar = null;
    clickableView.setOnClickListener(null);
    target.mPhotoSwitcher = null;
    target.mTitleTv = null;
    target.mDesKeyOne = null;
    target.mClueLabel = null;
    target.mClueLine = null;
    target.mCommentListLayout = null;
    target.mCommentArea = null;
    target.mInfoLayout = null;
    target.mInfoKeyOneTv = null;
    target.mInfoValueOneTv = null;
    target.mInfoKeyTwoTv = null;
    target.mInfoValueTwoTv = null;
    target.mInfoKeyThreeTv = null;
    target.mInfoValueThreeTv = null;
    target.mDetailContent = null;
    target.vBgLike = null;
    target.ivLike = null;
    target.mCommentLv = null;
    target.mCommentTv = null;
    target.mFollowBtn = null;
    target.mMainLayout = null;
    target.mEmptyView = null;
  }
}
