/*
 * Nulls an ItemViewHolder's view fields once. The holder reference is dropped after the first
 * unbind, so a second call throws IllegalStateException.
 */
package com.dorvaza.cyqz.home.news.widget;

import butterknife.Unbinder;

public class ItemViewHolderUnbinder<T extends ItemViewHolder> implements Unbinder {
  private T holder;

  protected ItemViewHolderUnbinder(T holder) {
    this.holder = holder;
  }

  @Override public final void unbind() {
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    unbindFields(holder);
    holder = null;
  }

  /**
   * Protected so a subclass can clear extra fields as well.
   */
  protected void unbindFields(T holder) {
    holder.mTitle = null;
    holder.mNewsImg = null;
    holder.mBounty = null;
    holder.mData = null;
  }
}
