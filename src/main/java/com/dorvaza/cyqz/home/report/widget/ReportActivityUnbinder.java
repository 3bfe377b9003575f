/*
 * Undoes ReportActivity's view bindings once. The first unbind nulls the activity's bound layouts,
 * buttons and views, and detaches the click listeners from the six button views held here. Because
 * the activity reference is cleared after that pass, a second unbind throws IllegalStateException.
 */
package com.dorvaza.cyqz.home.report.widget;

import android.view.View;

import butterknife.Unbinder;

public class ReportActivityUnbinder<T extends ReportActivity> implements Unbinder {
  private T activity;

  /**
   * The six button View fields are assigned outside this class. clearFields dereferences each one,
   * so all six must be set before unbind is called, or it throws NullPointerException partway
   * through.
   */
  View suspectBtnView;

  View elderLostBtnView;

  View accidentViolationBtnView;

  View lostAndFindBtnView;

  View otherReportBtnView;

  View childAbductionBtnView;

  protected ReportActivityUnbinder(T activity) {
    this.activity = activity;
  }

  @Override
  public final void unbind() {
    if (this.activity == null) throw new IllegalStateException("Bindings already cleared.");
    clearFields(this.activity);
    this.activity = null;
  }

  protected void clearFields(T activity) {
    activity.mAbductionLayout = null;
    activity.mSuspectLayout = null;
    activity.mElderLostLayout = null;
    activity.mAccidentViolationLayout = null;
    activity.mLostAndFindLayout = null;
    activity.mOtherReportLayout = null;
    activity.mImageIconLayout = null;
    activity.parent = null;
    // Listeners are removed through the stored views, because the matching activity fields are
    // nulled in this same pass.
    childAbductionBtnView.setOnClickListener(null);
    activity.childAbductionBtn = null;
    suspectBtnView.setOnClickListener(null);
    activity.suspectBtn = null;
    elderLostBtnView.setOnClickListener(null);
    activity.elderLostBtn = null;
    accidentViolationBtnView.setOnClickListener(null);
    activity.accidentViolationBtn = null;
    lostAndFindBtnView.setOnClickListener(null);
    activity.lostAndFindBtn = null;
    otherReportBtnView.setOnClickListener(null);
    activity.otherReportBtn = null;
    activity.mRootView = null;
    activity.mTopView = null;
    activity.mBottomView = null;
    activity.mToolbar = null;
  }
}
