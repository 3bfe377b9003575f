/*
 * Forwards a click only when a listener was given, so a button without one does nothing; UiUtils
 * wraps MessageDialog's negative button with it.
 */
package com.dorvaza.cyqz.common;

import android.view.View;

final class NullSafeClickListener implements View.OnClickListener {
  final View.OnClickListener listener;

  NullSafeClickListener(View.OnClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    if (listener != null) {
      this.listener.onClick(v);
    }
  }
}
