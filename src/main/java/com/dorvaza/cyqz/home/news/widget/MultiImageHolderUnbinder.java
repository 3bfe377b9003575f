/*
 * Nulls the six view fields of a MultiImageHolder once. After the first unbind the holder
 * reference is dropped, so a repeat call throws IllegalStateException.
 */
package com.dorvaza.cyqz.home.news.widget;

import butterknife.Unbinder;

public class MultiImageHolderUnbinder<T extends MultiImageHolder> implements Unbinder {
  private T holder;

  protected MultiImageHolderUnbinder(T holder) {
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
   * Subclasses can override this to clear extra fields, calling super first.
   */
  protected void unbindFields(T holder) {
    holder.mTitle = null;
    holder.mCaseImgOne = null;
    holder.mCaseImgTwo = null;
    holder.mCaseImgThree = null;
    holder.mBounty = null;
    holder.mData = null;
  }
}
