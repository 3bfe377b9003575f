/*
 * Binds ReportAddressActivity's toolbar, map, address text and two buttons. The confirm and locate
 * buttons are stored in the unbinder and given separate listener classes built from this binder
 * and the target. Both buttons are kept as plain Views because the activity tells them apart by
 * reference in onClick. The unbinder is created first so that the button views can be recorded in
 * it during binding.
 */
package com.dorvaza.cyqz.home.report.widget;

import android.view.View;

import com.dorvaza.cyqz.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Finds each bound view by resource id, failing if it is missing. The confirm and centre buttons
 * call onClick through debounced listeners and are kept in the unbinder.
 */
public class ReportAddressActivity$$ViewBinder<T extends ReportAddressActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ReportAddressActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Found and cast in one step; not kept in the unbinder because it has no click binding here.
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = view;
    unbinder.confirmBtnView = view;
    view.setOnClickListener(new ReportAddressClickListener(this, target));
    // Bound before onCreate calls getMap, which relies on this field.
    target.mapView = finder.castView(finder.findRequiredView(source, R.id.map_view, "field 'mapView'"), R.id.map_view, "field 'mapView'");
    target.mAddressTV = finder.castView(finder.findRequiredView(source, R.id.txt_address, "field 'mAddressTV'"), R.id.txt_address, "field 'mAddressTV'");
    view = finder.findRequiredView(source, R.id.btn_locate, "field 'mCenterBtn' and method 'onClick'");
    target.mCenterBtn = view;
    unbinder.centerBtnView = view;
    view.setOnClickListener(new ReportAddressBtnClickListener(this, target));
    return unbinder;
  }

  protected ReportAddressActivityUnbinder<T> createUnbinder(T target) {
    return new ReportAddressActivityUnbinder<T>(target);
  }
}
