/*
 * Null-checked forwarder for the positive button of the MessageDialog built in
 * UiUtils.showMessageDialog; without a listener a click does nothing.
 */
package com.dorvaza.cyqz.common;

import android.view.View;

final class PositiveClickListener implements View.OnClickListener {
  final View.OnClickListener listener;

  PositiveClickListener(View.OnClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    if (this.listener != null) {
      listener.onClick(v);
    }
  }
}
