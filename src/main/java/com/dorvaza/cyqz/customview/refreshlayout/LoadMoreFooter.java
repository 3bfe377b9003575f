/*
 * Declares what a load-more footer supplies: createView builds its view, and the height getters
 * and the reset, progress and can-load callbacks receive that view back; showLoading and
 * hideLoading take none, so an implementation keeps references from createView.
 */
package com.dorvaza.cyqz.customview.refreshlayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 页脚接口
 */
public interface LoadMoreFooter {
    /**
     * 布局初始化
     */
    View createView(LayoutInflater inflater, ViewGroup parent);

    int getIdleHeight(View view);

    int getPullHeight(View view);

    int getHoldHeight(View view);

    /**
     * 重置
     */
    void onReset(final View view);

    /**
     * 拖动进度
     */
    void onProgress(final View view, int moveY);

    /**
     * 设置是否可以加载更多
     *
     * @param canLoadmore 是否可以进行下一步加载
     */
    void setCanLoadMore(final View view, boolean canLoadmore);

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void hideLoading();
}
