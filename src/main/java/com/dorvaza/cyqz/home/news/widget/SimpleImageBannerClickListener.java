/*
 * Sends a click on the banner image to SimpleImageBanner.onBannerClick. As a
 * DebouncingOnClickListener it ignores repeat clicks that arrive in quick succession.
 */
package com.dorvaza.cyqz.home.news.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SimpleImageBannerClickListener extends DebouncingOnClickListener {
  final SimpleImageBanner$$ViewBinder binder;

  final SimpleImageBanner banner;

  SimpleImageBannerClickListener(SimpleImageBanner$$ViewBinder binder,
      SimpleImageBanner banner) {
    this.binder = binder;
    this.banner = banner;
  }

  @Override
  public void doClick(View view) {
    this.banner.onBannerClick();
  }
}
