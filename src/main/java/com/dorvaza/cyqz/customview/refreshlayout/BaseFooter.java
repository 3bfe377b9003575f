/*
 * Leaves subclasses to supply only the footer's view and state callbacks. The heights come from
 * getMeasuredHeight, so they read 0 until the footer view has been measured.
 */
package com.dorvaza.cyqz.customview.refreshlayout;

import android.view.View;

/**
 * 页脚基类：空闲时不占高度，拉动与加载时为页脚自身的高度
 */
public abstract class BaseFooter implements LoadMoreFooter {

    @Override
    public int getIdleHeight(View view) {
        return 0;
    }

    @Override
    public int getPullHeight(View view) {
        return view.getMeasuredHeight();
    }

    @Override
    public int getHoldHeight(View view) {
        return view.getMeasuredHeight();
    }
}
