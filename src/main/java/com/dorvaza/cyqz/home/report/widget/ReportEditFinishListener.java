/*
 * Finishes ReportEditActivity when the toolbar's navigation icon is tapped, as set up in
 * initToolbar; it bypasses onBackPressed.
 */
package com.dorvaza.cyqz.home.report.widget;

import android.view.View;

class ReportEditFinishListener implements View.OnClickListener {
  final ReportEditActivity activity;

  ReportEditFinishListener(ReportEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.finish();
  }
}
