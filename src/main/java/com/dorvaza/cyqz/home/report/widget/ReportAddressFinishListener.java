/*
 * A click listener that finishes the ReportAddressActivity it holds, regardless of which view was
 * tapped.
 */
package com.dorvaza.cyqz.home.report.widget;

import android.view.View;

class ReportAddressFinishListener implements View.OnClickListener {
  final ReportAddressActivity activity;

  ReportAddressFinishListener(ReportAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.finish();
  }
}
