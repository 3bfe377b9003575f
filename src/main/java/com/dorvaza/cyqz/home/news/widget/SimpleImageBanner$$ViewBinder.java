/*
 * Binds the banner item's title and image views into a SimpleImageBanner. It also attaches a
 * debounced click listener to the image, which calls onBannerClick. The image view is kept on the
 * unbinder so that unbind can detach that listener.
 */
package com.dorvaza.cyqz.home.news.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorvaza.cyqz.R;

public class SimpleImageBanner$$ViewBinder<T extends SimpleImageBanner>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    SimpleImageBannerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.simple_item_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.simple_item_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.simple_item_iv, "field 'imageView' and method 'onBannerClick'");
    target.imageView = finder.castView(view, R.id.simple_item_iv, "field 'imageView'");
    // SimpleImageBannerUnbinder uses this to remove the click listener, and unbind would fail with
    // it unset.
    unbinder.view = view;
    view.setOnClickListener(new SimpleImageBannerClickListener(this, target));
    return unbinder;
  }

  protected SimpleImageBannerUnbinder<T> createUnbinder(T target) {
    return new SimpleImageBannerUnbinder<>(target);
  }
}
