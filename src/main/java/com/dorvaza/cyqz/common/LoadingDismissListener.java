/*
 * Clears the loading view's animation when its dialog is dismissed, so the spinner set up by
 * UiUtils.createLoadingDialog does not keep animating after the dialog is gone.
 */
package com.dorvaza.cyqz.common;

import android.content.DialogInterface;

import com.dorvaza.cyqz.customview.progress.MDLoadingView;

final class LoadingDismissListener implements DialogInterface.OnDismissListener {
  final MDLoadingView loadingView;

  LoadingDismissListener(MDLoadingView loadingView) {
    this.loadingView = loadingView;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    this.loadingView.clearAnimation();
  }
}
