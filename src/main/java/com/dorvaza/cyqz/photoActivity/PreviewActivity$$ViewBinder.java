/*
 * Binds PreviewActivity's remove button: finds it, stores it in mDeleteBtn and wires a debounced
 * click to onDelete; the returned unbinder keeps the view so the listener can be removed later.
 */
package com.dorvaza.cyqz.photoActivity;

import android.view.View;

import com.dorvaza.cyqz.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * PreviewActivity ButterKnife绑定工具
 */
public class PreviewActivity$$ViewBinder<T extends PreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    PreviewActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the layout lacks the button.
    view = finder.findRequiredView(source, R.id.removeBtn, "field 'mDeleteBtn' and method 'onDelete'");
    target.mDeleteBtn = finder.castView(view, R.id.removeBtn, "field 'mDeleteBtn'");
    unbinder.clickableView = view;
    view.setOnClickListener(new DeleteButtonListener(this, target));
    return unbinder;
  }

  protected PreviewActivityUnbinder<T> createUnbinder(T target) {
    return new PreviewActivityUnbinder<>(target);
  }
}
