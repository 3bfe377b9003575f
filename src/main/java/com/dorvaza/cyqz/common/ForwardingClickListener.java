/*
 * Passes each click straight to the wrapped listener; UiUtils uses it for the confirm dialog's yes
 * button. With a null listener, onClick throws NullPointerException.
 */
package com.dorvaza.cyqz.common;

import android.view.View;

final class ForwardingClickListener implements View.OnClickListener {
  final View.OnClickListener listener;

  ForwardingClickListener(View.OnClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    this.listener.onClick(v);
  }
}
