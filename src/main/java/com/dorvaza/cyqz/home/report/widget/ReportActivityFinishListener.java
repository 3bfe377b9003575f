/*
 * A plain click listener with no debouncing: it finishes the ReportActivity it was given,
 * whichever view was tapped.
 */
package com.dorvaza.cyqz.home.report.widget;

import android.view.View;

class ReportActivityFinishListener implements View.OnClickListener {
  final ReportActivity activity;

  ReportActivityFinishListener(ReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.finish();
  }
}
