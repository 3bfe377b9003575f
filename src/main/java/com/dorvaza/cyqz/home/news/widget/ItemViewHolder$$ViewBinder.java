/*
 * Finds the four views of a single-image news row inside the source and stores them in the
 * matching ItemViewHolder fields, then returns an unbinder that can null them again.
 * findRequiredView throws when an id is absent from the layout, and castView converts the view to
 * the field's declared type. The quoted strings only name the field in that failure's message.
 */
package com.dorvaza.cyqz.home.news.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorvaza.cyqz.R;

public class ItemViewHolder$$ViewBinder<T extends ItemViewHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ItemViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.news_img, "field 'mNewsImg'");
    target.mNewsImg = finder.castView(view, R.id.news_img, "field 'mNewsImg'");
    view = finder.findRequiredView(source, R.id.bounty, "field 'mBounty'");
    target.mBounty = finder.castView(view, R.id.bounty, "field 'mBounty'");
    view = finder.findRequiredView(source, R.id.date, "field 'mData'");
    target.mData = finder.castView(view, R.id.date, "field 'mData'");
    return unbinder;
  }

  /**
   * A separate protected hook, so a subclass binder can return an unbinder that also clears its
   * own fields.
   */
  protected ItemViewHolderUnbinder<T> createUnbinder(T target) {
    return new ItemViewHolderUnbinder<>(target);
  }
}
