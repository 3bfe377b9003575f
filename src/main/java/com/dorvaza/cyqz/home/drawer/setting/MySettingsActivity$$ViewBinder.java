package com.dorvaza.cyqz.home.drawer.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Finds each bound view by resource id, failing if it is missing. The five clickable views are
 * also stored in the unbinder so their listeners can be removed.
 */
public class MySettingsActivity$$ViewBinder<T extends MySettingsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    MySettingsActivityUnbinder<T> unbinder = createUnbinder(target);
    View avatarBtnView;
    // The description string names the field and method, and appears in the error raised when the
    // view is missing.
    avatarBtnView = finder.findRequiredView(source, 2131624290, "field 'avatarBtn' and method 'showAvatarPopView'");
    target.avatarBtn = finder.castView(avatarBtnView, 2131624290, "field 'avatarBtn'");
    unbinder.avatarView = avatarBtnView;
    // Each click listener calls the matching @OnClick method on target.
    avatarBtnView.setOnClickListener(new AvatarClickListener(this, target));
    View nickNameBtnView;
    nickNameBtnView = finder.findRequiredView(source, 2131624292, "field 'nickNameBtn' and method 'goNicknameActivity'");
    target.nickNameBtn = finder.castView(nickNameBtnView, 2131624292, "field 'nickNameBtn'");
    unbinder.nickNameView = nickNameBtnView;
    nickNameBtnView.setOnClickListener(new NicknameClickListener(this, target));
    View modifyPwdBtnView;
    modifyPwdBtnView = finder.findRequiredView(source, 2131624302, "field 'modifyPwdBtn' and method 'goModifyPwdActivity'");
    target.modifyPwdBtn = finder.castView(modifyPwdBtnView, 2131624302, "field 'modifyPwdBtn'");
    unbinder.modifyPwdView = modifyPwdBtnView;
    modifyPwdBtnView.setOnClickListener(new ModifyPwdClickListener(this, target));
    target.clearCacheBtn = finder.castView(finder.findRequiredView(source, 2131624309, "field 'clearCacheBtn'"), 2131624309, "field 'clearCacheBtn'");
    target.mVersionName = finder.castView(finder.findRequiredView(source, 2131624316, "field 'mVersionName'"), 2131624316, "field 'mVersionName'");
    View updateAreaView;
    updateAreaView = finder.findRequiredView(source, 2131624318, "field 'mUpdateArea' and method 'downLoadNew'");
    target.mUpdateArea = finder.castView(updateAreaView, 2131624318, "field 'mUpdateArea'");
    unbinder.updateView = updateAreaView;
    updateAreaView.setOnClickListener(new UpdateClickListener(this, target));
    target.avatarIV = finder.castView(finder.findRequiredView(source, 2131624291, "field 'avatarIV'"), 2131624291, "field 'avatarIV'");
    target.receiveMsgSwitch = finder.castView(finder.findRequiredView(source, 2131624307, "field 'receiveMsgSwitch'"), 2131624307, "field 'receiveMsgSwitch'");
    View logoutBtnView;
    logoutBtnView = finder.findRequiredView(source, 2131624321, "field 'logoutBtn' and method 'logout'");
    target.logoutBtn = finder.castView(logoutBtnView, 2131624321, "field 'logoutBtn'");
    unbinder.logoutView = logoutBtnView;
    logoutBtnView.setOnClickListener(new LogoutClickListener(this, target));
    target.nickNameTV = finder.castView(finder.findRequiredView(source, 2131624295, "field 'nickNameTV'"), 2131624295, "field 'nickNameTV'");
    target.myAccountTV = finder.castView(finder.findRequiredView(source, 2131624298, "field 'myAccountTV'"), 2131624298, "field 'myAccountTV'");
    // parent is kept as a plain View with no cast; it serves as the anchor for the avatar popup.
    target.parent = finder.findRequiredView(source, 2131624188, "field 'parent'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, 2131624053, "field 'mToolbar'"), 2131624053, "field 'mToolbar'");
    target.mTitleTv = finder.castView(finder.findRequiredView(source, 2131624088, "field 'mTitleTv'"), 2131624088, "field 'mTitleTv'");
    return unbinder;
  }

  protected MySettingsActivityUnbinder<T> createUnbinder(T target) {
    return new MySettingsActivityUnbinder<T>(target);
  }
}
