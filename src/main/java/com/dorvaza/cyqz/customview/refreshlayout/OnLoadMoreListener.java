/*
 * Single-method callback interface; onLoadMore takes no arguments and returns nothing.
 */
package com.dorvaza.cyqz.customview.refreshlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
