/*
 * An UnderlineSpan that keeps the inherited draw state but turns underlining off for its range.
 */
package com.dorvaza.cyqz.details.widget;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

class NoUnderlineSpan extends UnderlineSpan {
  @Override
  public void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    ds.setUnderlineText(false);
  }
}
