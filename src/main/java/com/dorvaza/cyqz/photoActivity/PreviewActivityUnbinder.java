/*
 * Undoes the ButterKnife binding: unbind clears the button's click listener and the activity's
 * field once, and a second call throws because the target is already null.
 */
package com.dorvaza.cyqz.photoActivity;

import android.view.View;

import butterknife.Unbinder;

/**
 * PreviewActivity
 * 视图绑定元素,对应控件作出相关处理
 */
public class PreviewActivityUnbinder<T extends PreviewActivity> implements Unbinder {
  private T target;
  View clickableView;

  protected PreviewActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearBindings(target);
    this.target = null;
  }

  protected void clearBindings(T target) {
    clickableView.setOnClickListener(null);
    target.mDeleteBtn = null;
  }
}
