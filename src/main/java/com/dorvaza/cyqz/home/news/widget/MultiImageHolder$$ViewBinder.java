package com.dorvaza.cyqz.home.news.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MultiImageHolder$$ViewBinder<T extends MultiImageHolder>
    implements ViewBinder<T> {
  /**
   * Binds the title, three images, bounty and date. All of them are required, so the layout must
   * contain every id.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before binding, so it can be returned once every field is set.
    MultiImageHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131624110, "field 'mTitle'");
    target.mTitle = finder.castView(view, 2131624110, "field 'mTitle'");
    view = finder.findRequiredView(source, 2131624114, "field 'mCaseImgOne'");
    target.mCaseImgOne = finder.castView(view, 2131624114, "field 'mCaseImgOne'");
    view = finder.findRequiredView(source, 2131624115, "field 'mCaseImgTwo'");
    target.mCaseImgTwo = finder.castView(view, 2131624115, "field 'mCaseImgTwo'");
    view = finder.findRequiredView(source, 2131624116, "field 'mCaseImgThree'");
    target.mCaseImgThree = finder.castView(view, 2131624116, "field 'mCaseImgThree'");
    view = finder.findRequiredView(source, 2131624111, "field 'mBounty'");
    target.mBounty = finder.castView(view, 2131624111, "field 'mBounty'");
    view = finder.findRequiredView(source, 2131624112, "field 'mData'");
    target.mData = finder.castView(view, 2131624112, "field 'mData'");
    return unbinder;
  }

  protected MultiImageHolderUnbinder<T> createUnbinder(T target) {
    return new MultiImageHolderUnbinder<>(target);
  }
}
