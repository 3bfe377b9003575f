/*
 * Subclasses supply page views and setSource gives the list; startScroll must then be called to
 * attach a fresh adapter, rebuild one dot per item and post the scroll task. Each run of the task
 * moves the ViewPager one page on and posts itself again. onPageSelected records the new index and
 * brightens its dot, and detaching from the window removes the pending task.
 */
package com.dorvaza.cyqz.customview.Banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图基类：一页一项，自动循环滚动，底部圆点指示当前页。子类为每项创建视图。
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends FrameLayout
        implements ViewPager.OnPageChangeListener {

    /** 自动滚动的间隔 */
    static final long SCROLL_INTERVAL = 5000;

    protected Context mContext;
    /**
     * Read directly by the pager adapter for the page count; setSource replaces the list without
     * copying it, and nothing changes on screen until startScroll.
     */
    protected List<E> mDatas = new ArrayList<>();
    /** The data index of the page on screen. */
    protected int mCurrentPosition;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    private final BannerScrollTask mScrollTask = new BannerScrollTask(this);

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        int padding = UiUtils.dpToPx(8.0F);
        mIndicatorLayout.setPadding(padding, padding, padding, padding);
        addView(mIndicatorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT));
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * 创建第position项的视图
     */
    public abstract View createItemView(int position);

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        mDatas = list;
        return (T) this;
    }

    /**
     * Shows the pages from the first one, with one dot each, and starts the automatic scrolling.
     */
    public void startScroll() {
        // Removing any pending task first stops a second startScroll from running two scroll loops
        // at once.
        removeCallbacks(mScrollTask);
        mCurrentPosition = 0;
        mViewPager.setAdapter(new BannerPagerAdapter(this));
        mIndicatorLayout.removeAllViews();
        int size = UiUtils.dpToPx(8.0F);
        for (int i = 0; i < mDatas.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(getResources().getColor(R.color.banner_circle_color));
            View dotView = new View(mContext);
            dotView.setBackgroundDrawable(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Each dot is 8dp wide and tall with a 4dp left margin, so three dots span 36dp.
            params.leftMargin = size / 2;
            mIndicatorLayout.addView(dotView, params);
        }
        showIndicator();
        // The first turn comes SCROLL_INTERVAL (5 seconds) after the start.
        postDelayed(mScrollTask, SCROLL_INTERVAL);
    }

    /** Goes to the next page, from the last back to the first. */
    void scrollToNext() {
        if (mDatas.size() > 0) {
            // Example: with 4 items at index 3, (3+1)%4 gives 0, which is back to the first page;
            // with no items the page stays and the task still reposts.
            mViewPager.setCurrentItem((mCurrentPosition + 1) % mDatas.size());
        }
        postDelayed(mScrollTask, SCROLL_INTERVAL);
    }

    private void showIndicator() {
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            // The current dot is fully opaque and the others are 40% opaque; with no dots nothing
            // happens.
            mIndicatorLayout.getChildAt(i).setAlpha(i == mCurrentPosition ? 1.0F : 0.4F);
        }
    }

    public float getmItemWidth() {
        // Width of the whole screen, not of this view.
        return getResources().getDisplayMetrics().widthPixels;
    }

    /** The height set in the layout, or half the width. */
    public float getmItemHeight() {
        // A height of 0, or a negative match or wrap constant, falls back to half the screen
        // width; for example, a screen 1080 wide gives 540.
        return getLayoutParams() != null && getLayoutParams().height > 0 ? getLayoutParams().height : getmItemWidth() / 2;
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
        showIndicator();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the task here stops it from running after the view leaves the window.
        removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }
}
