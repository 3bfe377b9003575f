package com.dorvaza.cyqz.home.news.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the four holder fields by resource id. Every view is required, so a layout missing one
 * fails at bind time instead of leaving a null field.
 */
public class ItemViewHolder$$ViewBinder<T extends ItemViewHolder>
    implements ViewBinder<T> {
  /**
   * The field binding order does not matter, because each lookup is independent and only fills a
   * field of the target.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ItemViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131624110, "field 'mTitle'");
    target.mTitle = finder.castView(view, 2131624110, "field 'mTitle'");
    view = finder.findRequiredView(source, 2131624109, "field 'mNewsImg'");
    target.mNewsImg = finder.castView(view, 2131624109, "field 'mNewsImg'");
    view = finder.findRequiredView(source, 2131624111, "field 'mBounty'");
    target.mBounty = finder.castView(view, 2131624111, "field 'mBounty'");
    view = finder.findRequiredView(source, 2131624112, "field 'mData'");
    target.mData = finder.castView(view, 2131624112, "field 'mData'");
    return unbinder;
  }

  protected ItemViewHolderUnbinder<T> createUnbinder(T target) {
    return new ItemViewHolderUnbinder<>(target);
  }
}
