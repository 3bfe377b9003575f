/*
 * Clears a SimpleImageBanner's bound views once and detaches the image's click listener. A second
 * unbind throws IllegalStateException.
 */
package com.dorvaza.cyqz.home.news.widget;

import android.view.View;

import butterknife.Unbinder;

public class SimpleImageBannerUnbinder<T extends SimpleImageBanner> implements Unbinder {
  private T banner;

  /**
   * The binder sets this to the image view, and it must be non-null before unbind is called.
   */
  View view;

  protected SimpleImageBannerUnbinder(T banner) {
    this.banner = banner;
  }

  @Override public final void unbind() {
    if (banner == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    unbindFields(banner);
    banner = null;
  }

  protected void unbindFields(T banner) {
    banner.titleTv = null;
    // Detaching the listener drops its reference to the banner.
    view.setOnClickListener(null);
    banner.imageView = null;
  }
}
