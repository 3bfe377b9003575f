/*
 * Debounced click handler that delivers the tapped view, cast to ImageView, to
 * ReportActivity.reportOnClick. DebouncingOnClickListener suppresses clicks that follow another
 * too closely. castParam throws when the cast fails, and its message names the calling and target
 * methods.
 */
package com.dorvaza.cyqz.home.report.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

class ReportSuspectClickListener extends DebouncingOnClickListener {
  final ReportActivity$$ViewBinder viewBinderClass;

  final ReportActivity view;

  final Finder viewSourceClass;

  ReportSuspectClickListener(ReportActivity$$ViewBinder viewBinderClass,
      ReportActivity view, Finder viewSourceClass) {
    this.viewBinderClass = viewBinderClass;
    this.view = view;
    this.viewSourceClass = viewSourceClass;
  }

  @Override
  public void doClick(View v) {
    this.view.reportOnClick(viewSourceClass.<ImageView>castParam(v, "doClick", 0, "reportOnClick", 0));
  }
}
