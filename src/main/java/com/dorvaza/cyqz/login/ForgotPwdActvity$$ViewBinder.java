/*
 * Butter Knife view binder for ForgotPwdActvity. bind looks up six views in source and casts each
 * into its field on the target. It also gives the send-code and next-step buttons click listeners
 * built from this binder and the target. The unbinder is created first so that those two button
 * views can be recorded on it as they are found.
 */
package com.dorvaza.cyqz.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorvaza.cyqz.R;

/**
 * Finds each bound view by resource id, failing if it is missing. The two clickable buttons are
 * also stored in the unbinder so their listeners can be removed.
 */
public class ForgotPwdActvity$$ViewBinder<T extends ForgotPwdActvity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ForgotPwdActivityUnbinder<T> unbinder = createUnbinder(target);
    // The description string appears in the error raised when the id is missing or the view has
    // the wrong type.
    target.phoneET = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'phoneET'"), R.id.et_phone, "field 'phoneET'");
    target.smsCodeET = finder.castView(finder.findRequiredView(source, R.id.et_sms_code, "field 'smsCodeET'"), R.id.et_sms_code, "field 'smsCodeET'");
    View sendCodeBtnView;
    sendCodeBtnView = finder.findRequiredView(source, R.id.btn_send_code, "field 'sendCodeBtn' and method 'sendSMS'");
    target.sendCodeBtn = finder.castView(sendCodeBtnView, R.id.btn_send_code, "field 'sendCodeBtn'");
    unbinder.sendCodeView = sendCodeBtnView;
    sendCodeBtnView.setOnClickListener(new ForgotPwdSendSmsClick(this, target));
    View nextStepBtnView;
    nextStepBtnView = finder.findRequiredView(source, R.id.btn_next_step, "field 'nextStepBtn' and method 'goStepActivity'");
    target.nextStepBtn = finder.castView(nextStepBtnView, R.id.btn_next_step, "field 'nextStepBtn'");
    unbinder.nextStepView = nextStepBtnView;
    nextStepBtnView.setOnClickListener(new ForgotPwdNextStepClick(this, target));
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'"), R.id.title_tv, "field 'mTitleTv'");
    return unbinder;
  }

  /**
   * This is protected so that a subclass binder can return its own unbinder.
   */
  protected ForgotPwdActivityUnbinder<T> createUnbinder(T target) {
    return new ForgotPwdActivityUnbinder<T>(target);
  }
}
