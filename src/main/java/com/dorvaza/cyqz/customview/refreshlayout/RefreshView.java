/*
 * A FrameLayout that turns an upward drag past the end of its content into a footer sliding up
 * from the bottom. A single offset drives everything: moveTo translates the footer, and in FOLLOW
 * mode the content too. The LoadMoreFooter supplies the pull, hold and idle heights, and releasing
 * at or past the pull height starts a load. The loading flag blocks new drags until finishLoading
 * or finishLoadMore slides the footer back.
 */
package com.dorvaza.cyqz.customview.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * 上拉加载更多：包裹一个可滚动的内容视图（布局中的第一个子视图），内容滚到底部后继续上拉露出页脚，
 * 松开时拉过页脚高度即加载更多。下拉刷新由外层的 SwipeRefreshLayout 负责。
 */
public class RefreshView extends FrameLayout {

    private static final int ANIMATION_DURATION = 300;

    private View content;
    private FrameLayout footerContainer;
    private View footerView;
    private LoadMoreFooter footer;
    private OnLoadMoreListener listener;
    /**
     * Only FOLLOW moves the content with the footer; any other style leaves the content in place.
     */
    private ScrollStyle type = ScrollStyle.FOLLOW;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    /**
     * While loading is set, no new drag can start, and finish() has work to do.
     */
    private boolean loading;
    /** How far the footer is pulled up, in pixels. */
    private int offset;

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content must be the layout's first child; the footer container is added after it, so
        // it never takes index 0.
        content = getChildAt(0);
    }

    public void setType(ScrollStyle type) {
        this.type = type;
    }

    public void setListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * The footer is inflated into its own container, kept below the content until pulled up.
     */
    public void setFooter(LoadMoreFooter footer) {
        this.footer = footer;
        footerContainer = new FrameLayout(getContext());
        // Bottom gravity means a translation of the container's full height puts it just below the
        // view's bottom edge.
        addView(footerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        footerView = footer.createView(LayoutInflater.from(getContext()), footerContainer);
        // The container has no height yet at this point, so onLayout applies the offset again once
        // it does.
        moveTo(footer.getIdleHeight(footerView));
    }

    /**
     * The parent SwipeRefreshLayout asks this view whether the list can still scroll.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return content.canScrollVertically(direction);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (footerContainer != null) {
            // The footer's translation depends on its container's height, which is only known
            // after layout.
            moveTo(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfPulled(ev);
        }
        // Once dragging is true, the rest of the gesture is taken from the content and delivered
        // to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                if (dragging) {
                    // The footer moves half the finger's travel, floored. For example, a finger
                    // 121.5 px above downY gives 121 / 2 = 60. Moving back below downY clamps to
                    // 0.
                    int moveY = (int) Math.max(0, downY - ev.getY()) / 2;
                    moveTo(moveY);
                    footer.onProgress(footerView, moveY);
                    footer.setCanLoadMore(footerView, moveY >= footer.getPullHeight(footerView));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                break;
        }
        // Returning true keeps every later event of the gesture coming here.
        return true;
    }

    /**
     * A drag upwards past the touch slop starts the pull once the content is at its end.
     */
    private void startDragIfPulled(MotionEvent ev) {
        // A drag starts only when a footer and a listener are set, no load is running, the content
        // cannot scroll further down, and the finger has moved up more than the touch slop.
        if (!dragging && footer != null && listener != null && !loading
                && !content.canScrollVertically(1) && downY - ev.getY() > touchSlop) {
            // Resetting downY measures the pull from where the drag started, not from the
            // touch-down.
            downY = ev.getY();
            dragging = true;
        }
    }

    private void release() {
        // For example, with a pull height of 80, releasing at 80 or more loads and releasing at 79
        // slides back.
        if (offset >= footer.getPullHeight(footerView)) {
            loading = true;
            // No end listener is set here; the footer stays at the hold height until a finish
            // call.
            animateTo(footer.getHoldHeight(footerView), null);
            footer.showLoading();
            listener.onLoadMore();
        } else {
            animateTo(footer.getIdleHeight(footerView), new ResetAnimationListener(this));
        }
    }

    /**
     * Ends the load state; does nothing when no load is running.
     */
    public void finishLoading() {
        finish(new RefreshEndListener(this));
    }

    public void finishLoadMore() {
        finish(new LoadEndListener(this));
    }

    /**
     * finishLoading and finishLoadMore differ only in the listener that runs once the slide back
     * ends.
     */
    private void finish(Animation.AnimationListener endListener) {
        if (!loading) {
            return;
        }
        loading = false;
        footer.hideLoading();
        animateTo(footer.getIdleHeight(footerView), endListener);
    }

    void onFinishAnimationEnd() {
        footer.onReset(footerView);
    }

    void onResetAnimationEnd() {
        footer.onReset(footerView);
    }

    private void moveTo(int offset) {
        this.offset = offset;
        if (type == ScrollStyle.FOLLOW) {
            content.setTranslationY(-offset);
        }
        // For example, with an 80 px container, offset 0 gives a translation of 80 (hidden below
        // the edge) and offset 80 gives 0 (fully shown).
        footerContainer.setTranslationY(footerContainer.getHeight() - offset);
    }

    /**
     * Moves to the target at once and animates the way there from the old place.
     */
    private void animateTo(int target, Animation.AnimationListener endListener) {
        int from = offset;
        // The views jump to the target at once; each animation then starts displaced by target -
        // from, where the view was before, and eases to 0. For example, going from 80 to 0 starts
        // the footer 80 px up and slides it down.
        moveTo(target);
        Animation footerAnimation = new TranslateAnimation(0, 0, target - from, 0);
        footerAnimation.setDuration(ANIMATION_DURATION);
        if (endListener != null) {
            footerAnimation.setAnimationListener(endListener);
        }
        footerContainer.startAnimation(footerAnimation);
        if (type == ScrollStyle.FOLLOW) {
            Animation contentAnimation = new TranslateAnimation(0, 0, target - from, 0);
            contentAnimation.setDuration(ANIMATION_DURATION);
            content.startAnimation(contentAnimation);
        }
    }
}
