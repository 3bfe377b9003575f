/*
 * Forwards clicks on the image switcher to the activity; the debouncing base class drops repeat
 * clicks that arrive in quick succession.
 */
package com.dorvaza.cyqz.details.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageSwitcherClickListener extends DebouncingOnClickListener {
  final DetailsActivity$$ViewBinder binder;
  final DetailsActivity activity;

  ImageSwitcherClickListener(DetailsActivity$$ViewBinder binder, DetailsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.imageSwitcherListener();
  }
}
