/*
 * Releases the nickname screen's toolbar and title views. unbind nulls the stored target after
 * clearing, so a second call throws instead of running again.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import butterknife.Unbinder;

public class ModifyNicknameActivityUnbinder<T extends ModifyNicknameActivity> implements Unbinder {
  private T target;

  protected ModifyNicknameActivityUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    target.mToolbar = null;
    target.mTitleTv = null;
  }
}
