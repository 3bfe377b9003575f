/*
 * Passes each click to the wrapped listener unchanged; UiUtils uses it for the confirm dialog's no
 * button. A null listener throws NullPointerException on click.
 */
package com.dorvaza.cyqz.common;

import android.view.View;

final class SecondaryForwardingClickListener implements View.OnClickListener {
  final View.OnClickListener listener;

  SecondaryForwardingClickListener(View.OnClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    this.listener.onClick(v);
  }
}
