/*
 * Binds ReportActivity's layout to its fields. The seven plain layouts and parent are assigned as
 * found. Each of the six type buttons is cast to its field's type, stored in the unbinder, and
 * given its own listener class built from this binder, the target and the finder. The root, top
 * and bottom views and the toolbar come last. The unbinder is created first so that the button
 * views can be recorded in it as they are bound.
 */
package com.dorvaza.cyqz.home.report.widget;

import android.view.View;

import com.dorvaza.cyqz.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Finds each bound view by resource id, failing if it is missing. Each of the six type buttons
 * gets a debounced listener that calls reportOnClick, and is kept in the unbinder.
 */
public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ViewBinder<T> {
  /**
   * Runs inside ButterKnife.bind in ReportActivity.onCreate, so every field is set before onCreate
   * uses mToolbar.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ReportActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Assigned without castView, so these fields are plain View references.
    target.mAbductionLayout = finder.findRequiredView(source, R.id.layout_child_abduction, "field 'mAbductionLayout'");
    target.mSuspectLayout = finder.findRequiredView(source, R.id.layout_suspect, "field 'mSuspectLayout'");
    target.mElderLostLayout = finder.findRequiredView(source, R.id.layout_elder_lost, "field 'mElderLostLayout'");
    target.mAccidentViolationLayout = finder.findRequiredView(source, R.id.layout_accident_violation, "field 'mAccidentViolationLayout'");
    target.mLostAndFindLayout = finder.findRequiredView(source, R.id.layout_lost_find, "field 'mLostAndFindLayout'");
    target.mOtherReportLayout = finder.findRequiredView(source, R.id.layout_other_report, "field 'mOtherReportLayout'");
    target.mImageIconLayout = finder.findRequiredView(source, R.id.layout_image_icon, "field 'mImageIconLayout'");
    target.parent = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    // The description names the field and reportOnClick because this id serves both, and it
    // appears in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.btn_child_abduction, "field 'childAbductionBtn' and method 'reportOnClick'");
    // Cast to the field's type; a view of another type fails here instead of at first use.
    target.childAbductionBtn = finder.castView(view, R.id.btn_child_abduction, "field 'childAbductionBtn'");
    // Each button's view has its own slot in the unbinder, matching the listener set on the next
    // line.
    unbinder.childAbductionBtnView = view;
    view.setOnClickListener(new ReportTypeClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.btn_suspect, "field 'suspectBtn' and method 'reportOnClick'");
    target.suspectBtn = finder.castView(view, R.id.btn_suspect, "field 'suspectBtn'");
    unbinder.suspectBtnView = view;
    view.setOnClickListener(new ReportSuspectClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.btn_elder_lost, "field 'elderLostBtn' and method 'reportOnClick'");
    target.elderLostBtn = finder.castView(view, R.id.btn_elder_lost, "field 'elderLostBtn'");
    unbinder.elderLostBtnView = view;
    view.setOnClickListener(new ReportElderLostClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.btn_accident_violation, "field 'accidentViolationBtn' and method 'reportOnClick'");
    target.accidentViolationBtn = finder.castView(view, R.id.btn_accident_violation, "field 'accidentViolationBtn'");
    unbinder.accidentViolationBtnView = view;
    view.setOnClickListener(new ReportAccidentClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.btn_lost_find, "field 'lostAndFindBtn' and method 'reportOnClick'");
    target.lostAndFindBtn = finder.castView(view, R.id.btn_lost_find, "field 'lostAndFindBtn'");
    unbinder.lostAndFindBtnView = view;
    view.setOnClickListener(new ReportLostFindClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.btn_other_report, "field 'otherReportBtn' and method 'reportOnClick'");
    target.otherReportBtn = finder.castView(view, R.id.btn_other_report, "field 'otherReportBtn'");
    unbinder.otherReportBtnView = view;
    // Whatever this listener passes on, reportOnClick has no case for btn_other_report, so its id
    // falls through to the default type 6.
    view.setOnClickListener(new ReportLocationClickListener(this, target, finder));
    target.mRootView = finder.findRequiredView(source, R.id.root_layout, "field 'mRootView'");
    target.mTopView = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mBottomView = finder.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
    // The toolbar is found and cast in one expression and is not kept in the unbinder, since it
    // has no click binding here.
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    return unbinder;
  }

  /**
   * Called once per bind; a subclass may override it to supply another unbinder type.
   */
  protected ReportActivityUnbinder<T> createUnbinder(T target) {
    return new ReportActivityUnbinder<T>(target);
  }
}
