/*
 * Finds the title, the three case images, the bounty and the date views of a three-image news row
 * in the source and stores them in the matching MultiImageHolder fields. Each findRequiredView
 * throws if its id is missing, so the row layout must contain all six ids. The returned unbinder
 * nulls the same six fields.
 */
package com.dorvaza.cyqz.home.news.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorvaza.cyqz.R;

public class MultiImageHolder$$ViewBinder<T extends MultiImageHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    MultiImageHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.case_img_one, "field 'mCaseImgOne'");
    target.mCaseImgOne = finder.castView(view, R.id.case_img_one, "field 'mCaseImgOne'");
    view = finder.findRequiredView(source, R.id.case_img_two, "field 'mCaseImgTwo'");
    target.mCaseImgTwo = finder.castView(view, R.id.case_img_two, "field 'mCaseImgTwo'");
    view = finder.findRequiredView(source, R.id.case_img_three, "field 'mCaseImgThree'");
    target.mCaseImgThree = finder.castView(view, R.id.case_img_three, "field 'mCaseImgThree'");
    view = finder.findRequiredView(source, R.id.bounty, "field 'mBounty'");
    target.mBounty = finder.castView(view, R.id.bounty, "field 'mBounty'");
    // The date id is stored in the field named mData, and the label string has to keep naming that
    // field.
    view = finder.findRequiredView(source, R.id.date, "field 'mData'");
    target.mData = finder.castView(view, R.id.date, "field 'mData'");
    return unbinder;
  }

  /**
   * A separate hook so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected MultiImageHolderUnbinder<T> createUnbinder(T target) {
    return new MultiImageHolderUnbinder<>(target);
  }
}
