/*
 * Wraps a MessageDialog so its showDialog call can be handed to a thread, as UiUtils does with
 * runOnUiThread.
 */
package com.dorvaza.cyqz.common;

import com.dorvaza.cyqz.customview.MessageDialog;

final class DialogShowRunnable implements Runnable {
  final MessageDialog dialog;

  DialogShowRunnable(MessageDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    this.dialog.showDialog();
  }
}
