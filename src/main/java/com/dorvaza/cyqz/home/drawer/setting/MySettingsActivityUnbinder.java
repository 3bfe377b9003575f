/*
 * Undoes MySettingsActivity$$ViewBinder's work. It removes the click listener from the five
 * clickable views and nulls every bound field on the activity.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.view.View;

import butterknife.Unbinder;

public class MySettingsActivityUnbinder<T extends MySettingsActivity> implements Unbinder {
  /**
   * Set by the binder as each clickable view is bound. unbindViews dereferences all five, so bind
   * must have completed first.
   */
  View avatarView;
  View nickNameView;
  View modifyPwdView;
  View updateView;
  View logoutView;
  private T target;

  protected MySettingsActivityUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    // target is nulled after clearing, so a second unbind throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    avatarView.setOnClickListener(null);
    target.avatarBtn = null;
    nickNameView.setOnClickListener(null);
    target.nickNameBtn = null;
    modifyPwdView.setOnClickListener(null);
    target.modifyPwdBtn = null;
    target.clearCacheBtn = null;
    target.mVersionName = null;
    updateView.setOnClickListener(null);
    target.mUpdateArea = null;
    target.avatarIV = null;
    target.receiveMsgSwitch = null;
    logoutView.setOnClickListener(null);
    target.logoutBtn = null;
    target.nickNameTV = null;
    target.myAccountTV = null;
    target.parent = null;
    target.mToolbar = null;
    target.mTitleTv = null;
  }
}
