/*
 * Binds the detail screen's views onto a DetailsActivity by looking up each resource id with
 * findRequiredView, casting it to the field's type with castView and assigning it. The unbinder is
 * made first by createUnbinder, so that the picture switcher's view can be stored in its
 * clickableView when that view's click listener is set. The filled unbinder is returned to the
 * caller of bind.
 */
package com.dorvaza.cyqz.details.widget;

import android.view.View;

import com.dorvaza.cyqz.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Looks up each bound view of the detail screen by id and routes clicks on the picture switcher to
 * imageSwitcherListener.
 */
public class DetailsActivity$$ViewBinder<T extends DetailsActivity> implements ViewBinder<T> {

  /**
   * The description passed with each id names the field (and the method, if any) that needs the
   * view, and ButterKnife uses it in the error thrown when the id is absent from source. The first
   * missing view ends the bind, and any later fields stay unset.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup because the click target must be stored in it during binding.
    DetailsActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.app_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.app_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.details_scrollview, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.details_scrollview, "field 'mMainLayout'");
    // This one view backs both a field and a click method, so its description names both.
    view = finder.findRequiredView(source, R.id.details_image_switcher, "field 'mPhotoSwitcher' and method 'imageSwitcherListener'");
    target.mPhotoSwitcher = finder.castView(view, R.id.details_image_switcher, "field 'mPhotoSwitcher'");
    // The same view that receives the listener is kept in the unbinder, tying that listener's view
    // to the returned object.
    unbinder.clickableView = view;
    // The listener holds this binder and the target activity.
    view.setOnClickListener(new ImageSwitcherClickListener(this, target));
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.details_des_key_one, "field 'mDesKeyOne'");
    target.mDesKeyOne = finder.castView(view, R.id.details_des_key_one, "field 'mDesKeyOne'");
    view = finder.findRequiredView(source, R.id.tv_label_clues, "field 'mClueLabel'");
    target.mClueLabel = finder.castView(view, R.id.tv_label_clues, "field 'mClueLabel'");
    view = finder.findRequiredView(source, R.id.fl_line_clues, "field 'mClueLine'");
    target.mClueLine = finder.castView(view, R.id.fl_line_clues, "field 'mClueLine'");
    view = finder.findRequiredView(source, R.id.list_comments_content, "field 'mCommentListLayout'");
    target.mCommentListLayout = finder.castView(view, R.id.list_comments_content, "field 'mCommentListLayout'");
    view = finder.findRequiredView(source, R.id.comments_list, "field 'mCommentLv'");
    target.mCommentLv = finder.castView(view, R.id.comments_list, "field 'mCommentLv'");
    view = finder.findRequiredView(source, R.id.comments_empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.comments_empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.fl_comment, "field 'mCommentArea'");
    target.mCommentArea = finder.castView(view, R.id.fl_comment, "field 'mCommentArea'");
    view = finder.findRequiredView(source, R.id.tv_frag_cmt_write, "field 'mCommentTv'");
    target.mCommentTv = finder.castView(view, R.id.tv_frag_cmt_write, "field 'mCommentTv'");
    view = finder.findRequiredView(source, R.id.iv_follow, "field 'mFollowBtn'");
    target.mFollowBtn = finder.castView(view, R.id.iv_follow, "field 'mFollowBtn'");
    view = finder.findRequiredView(source, R.id.comment_layout, "field 'mInfoLayout'");
    target.mInfoLayout = finder.castView(view, R.id.comment_layout, "field 'mInfoLayout'");
    view = finder.findRequiredView(source, R.id.details_info_key_one_tv, "field 'mInfoKeyOneTv'");
    target.mInfoKeyOneTv = finder.castView(view, R.id.details_info_key_one_tv, "field 'mInfoKeyOneTv'");
    view = finder.findRequiredView(source, R.id.details_info_value_one_tv, "field 'mInfoValueOneTv'");
    target.mInfoValueOneTv = finder.castView(view, R.id.details_info_value_one_tv, "field 'mInfoValueOneTv'");
    view = finder.findRequiredView(source, R.id.details_info_key_two_tv, "field 'mInfoKeyTwoTv'");
    target.mInfoKeyTwoTv = finder.castView(view, R.id.details_info_key_two_tv, "field 'mInfoKeyTwoTv'");
    view = finder.findRequiredView(source, R.id.details_info_value_two_tv, "field 'mInfoValueTwoTv'");
    target.mInfoValueTwoTv = finder.castView(view, R.id.details_info_value_two_tv, "field 'mInfoValueTwoTv'");
    view = finder.findRequiredView(source, R.id.details_info_key_three_tv, "field 'mInfoKeyThreeTv'");
    target.mInfoKeyThreeTv = finder.castView(view, R.id.details_info_key_three_tv, "field 'mInfoKeyThreeTv'");
    view = finder.findRequiredView(source, R.id.details_info_value_three_tv, "field 'mInfoValueThreeTv'");
    target.mInfoValueThreeTv = finder.castView(view, R.id.details_info_value_three_tv, "field 'mInfoValueThreeTv'");
    view = finder.findRequiredView(source, R.id.details_content_tv, "field 'mDetailContent'");
    target.mDetailContent = finder.castView(view, R.id.details_content_tv, "field 'mDetailContent'");
    // vBgLike is assigned the found view as is, with no castView, so its field needs no narrower
    // type than View.
    view = finder.findRequiredView(source, R.id.iv_bg_like, "field 'vBgLike'");
    target.vBgLike = view;
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    // Every field above is set by now, since each findRequiredView either returns a view or
    // throws.
    return unbinder;
  }

  /**
   * Called once per bind; a subclass can override it to return its own unbinder type.
   */
  protected DetailsActivityUnbinder<T> createUnbinder(T target) {
    return new DetailsActivityUnbinder<>(target);
  }
}
