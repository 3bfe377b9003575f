/*
 * Debounced click handler that forwards the tapped view as is to ReportAddressActivity.onClick.
 * DebouncingOnClickListener discards a click that follows another too quickly, so a double tap
 * reaches the activity only once.
 */
package com.dorvaza.cyqz.home.report.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportAddressClickListener extends DebouncingOnClickListener {
  final ReportAddressActivity$$ViewBinder viewBinderClass;

  final ReportAddressActivity view;

  ReportAddressClickListener(ReportAddressActivity$$ViewBinder viewBinderClass,
      ReportAddressActivity view) {
    this.viewBinderClass = viewBinderClass;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    this.view.onClick(v);
  }
}
