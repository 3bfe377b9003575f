/*
 * Builds styled text for TextViews. It can color a substring, color and bold it, or set one size
 * in dp over a whole string. It also offers a null-or-empty check for collections. The highlight
 * helpers look up the color resource through the context and style only the first occurrence of
 * the special text.
 */
package com.dorvaza.cyqz.common;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.Collection;

public class SpanUtils {

  /**
   * 设置字符串中的高亮特性
   * @param context     the context
   * @param sourceText  源文本
   * @param specialText 需要高亮的文本，必须包含在源文本中
   * @param specialTextColorId 高亮颜色的资源 id
   */
  public static SpannableString highlightText(Context context, String sourceText, String specialText, int specialTextColorId) {
    SpannableString spannableString = new SpannableString(sourceText);
    // indexOf finds the first match. For "Total 5 items" and "5", start is 6 and the span covers 6
    // up to 7.
    int start = sourceText.indexOf(specialText);
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(specialTextColorId));
    // INCLUSIVE_EXCLUSIVE means text later inserted at the span's start takes the color, while
    // text inserted at its end does not.
    spannableString.setSpan(colorSpan, start, start + specialText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  /**
   * 设置字符串中的高亮/加粗特性
   * @param context     the context
   * @param sourceText  源文本
   * @param specialText 需要高亮的文本，必须包含在源文本中
   * @param specialTextColorId 高亮颜色的资源 id
   */
  public static SpannableString highlightBoldText(Context context, String sourceText, String specialText, int specialTextColorId) {
    SpannableString spannableString = new SpannableString(sourceText);
    int start = sourceText.indexOf(specialText);
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(specialTextColorId));
    spannableString.setSpan(colorSpan, start, start + specialText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
    // Color and bold cover the same range as two separate spans.
    spannableString.setSpan(boldSpan, start, start + specialText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  public static CharSequence createSizedText(int textSize, String text) {
    SpannableString string = new SpannableString(text);
    // The true flag makes textSize a dp value, so 14 is scaled by screen density.
    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, true);
    string.setSpan(sizeSpan, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The copy into SpannedString gives an immutable result, so the returned text's spans cannot
    // be changed afterwards.
    return new SpannedString(string);
  }

  public static <E> boolean isCollectionEmpty(Collection<E> collection) {
    // Same test as ValidationUtils.isEmptyCollection.
    return collection == null || collection.size() == 0;
  }

}
