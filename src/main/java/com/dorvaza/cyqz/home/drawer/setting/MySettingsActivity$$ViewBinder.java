/*
 * Connects MySettingsActivity's fields to views found in the given source and hooks up the five
 * clickable rows. Each clickable view is looked up once, cast into its field, recorded on the
 * unbinder and given a debounced listener that calls back into the activity. The other views are
 * only cast into their fields. The returned unbinder later clears both the fields and those
 * listeners.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorvaza.cyqz.R;

public class MySettingsActivity$$ViewBinder<T extends MySettingsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is found.
    MySettingsActivityUnbinder<T> unbinder = createUnbinder(target);
    View avatarBtnView;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id here must exist.
    avatarBtnView = finder.findRequiredView(source, R.id.avatar_btn, "field 'avatarBtn' and method 'showAvatarPopView'");
    target.avatarBtn = finder.castView(avatarBtnView, R.id.avatar_btn, "field 'avatarBtn'");
    // Kept so MySettingsActivityUnbinder can remove this view's click listener later.
    unbinder.avatarView = avatarBtnView;
    avatarBtnView.setOnClickListener(new AvatarClickListener(this, target));
    View nickNameBtnView;
    nickNameBtnView = finder.findRequiredView(source, R.id.nick_name_btn, "field 'nickNameBtn' and method 'goNicknameActivity'");
    target.nickNameBtn = finder.castView(nickNameBtnView, R.id.nick_name_btn, "field 'nickNameBtn'");
    unbinder.nickNameView = nickNameBtnView;
    nickNameBtnView.setOnClickListener(new NicknameClickListener(this, target));
    View modifyPwdBtnView;
    modifyPwdBtnView = finder.findRequiredView(source, R.id.modify_pwd_btn, "field 'modifyPwdBtn' and method 'goModifyPwdActivity'");
    target.modifyPwdBtn = finder.castView(modifyPwdBtnView, R.id.modify_pwd_btn, "field 'modifyPwdBtn'");
    unbinder.modifyPwdView = modifyPwdBtnView;
    modifyPwdBtnView.setOnClickListener(new ModifyPwdClickListener(this, target));
    // Views with no click method are cast straight into their fields and are not recorded on the
    // unbinder.
    target.clearCacheBtn = finder.castView(finder.findRequiredView(source, R.id.clear_cache_btn, "field 'clearCacheBtn'"), R.id.clear_cache_btn, "field 'clearCacheBtn'");
    target.mVersionName = finder.castView(finder.findRequiredView(source, R.id.txt_version_name, "field 'mVersionName'"), R.id.txt_version_name, "field 'mVersionName'");
    View updateAreaView;
    updateAreaView = finder.findRequiredView(source, R.id.update_btn, "field 'mUpdateArea' and method 'downLoadNew'");
    target.mUpdateArea = finder.castView(updateAreaView, R.id.update_btn, "field 'mUpdateArea'");
    unbinder.updateView = updateAreaView;
    updateAreaView.setOnClickListener(new UpdateClickListener(this, target));
    target.avatarIV = finder.castView(finder.findRequiredView(source, R.id.avatar_iv, "field 'avatarIV'"), R.id.avatar_iv, "field 'avatarIV'");
    target.receiveMsgSwitch = finder.castView(finder.findRequiredView(source, R.id.switch_msg, "field 'receiveMsgSwitch'"), R.id.switch_msg, "field 'receiveMsgSwitch'");
    View logoutBtnView;
    logoutBtnView = finder.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn' and method 'logout'");
    target.logoutBtn = finder.castView(logoutBtnView, R.id.logout_btn, "field 'logoutBtn'");
    unbinder.logoutView = logoutBtnView;
    logoutBtnView.setOnClickListener(new LogoutClickListener(this, target));
    target.nickNameTV = finder.castView(finder.findRequiredView(source, R.id.nickname_tv, "field 'nickNameTV'"), R.id.nickname_tv, "field 'nickNameTV'");
    target.myAccountTV = finder.castView(finder.findRequiredView(source, R.id.myaccount_tv, "field 'myAccountTV'"), R.id.myaccount_tv, "field 'myAccountTV'");
    // parent stays a plain View, so it needs no cast. showAvatarPopView passes it to
    // AvatarPopupWindow.
    target.parent = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'"), R.id.title_tv, "field 'mTitleTv'");
    // The caller must call unbind once the views are no longer needed; a second call throws.
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder.
   */
  protected MySettingsActivityUnbinder<T> createUnbinder(T target) {
    return new MySettingsActivityUnbinder<T>(target);
  }
}
