/*
 * Collects a divider's colour, thickness and side margins and builds a DividerDecoration from
 * them; the alias setters just forward, and any value never set stays 0.
 */
package com.dorvaza.cyqz.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * 列表分割线：颜色、粗细与左右边距（均为 dimen 资源）。各调用处用的方法名不同，含义相同。
 */
public class DividerBuilder {

    private final Context context;
    private int color;
    private int size;
    private int leftMargin;
    private int rightMargin;

    public DividerBuilder(Context context) {
        this.context = context;
    }

    public DividerBuilder color(int color) {
        // The value is used as a colour directly, not looked up as a resource.
        this.color = color;
        return this;
    }

    public DividerBuilder setDividerColor(int color) {
        return color(color);
    }

    public DividerBuilder sizeResId(int dimenRes) {
        // The thickness is read from a dimension resource and rounded to whole pixels.
        this.size = context.getResources().getDimensionPixelSize(dimenRes);
        return this;
    }

    public DividerBuilder setDividerSize(int dimenRes) {
        return sizeResId(dimenRes);
    }

    /**
     * Takes a dimension resource for the thickness, the same as sizeResId.
     */
    public DividerBuilder drawable(int dimenRes) {
        return sizeResId(dimenRes);
    }

    public DividerBuilder marginResId(int leftDimenRes, int rightDimenRes) {
        this.leftMargin = context.getResources().getDimensionPixelSize(leftDimenRes);
        this.rightMargin = context.getResources().getDimensionPixelSize(rightDimenRes);
        return this;
    }

    public DividerBuilder setMargins(int leftDimenRes, int rightDimenRes) {
        return marginResId(leftDimenRes, rightDimenRes);
    }

    public DividerBuilder paddings(int leftDimenRes, int rightDimenRes) {
        return marginResId(leftDimenRes, rightDimenRes);
    }

    public RecyclerView.ItemDecoration build() {
        // Later setter calls do not change a decoration that has already been built.
        return new DividerDecoration(color, size, leftMargin, rightMargin);
    }
}
