package com.dorvaza.cyqz.photoActivity;

import android.view.MotionEvent;

public class RotationGestureDetector
{
    /**
     * 手势监听
     */
    private RotationListener listener;

    /**
     * 当前的斜率
     */
    private float currentSlope;
    /**
     * 上一次的斜率
     */
    private float lastSlope;

    private float startX;
    private float startY;
    private float endX;
    private float endY;

    public RotationGestureDetector(RotationListener listener)
    {
        this.listener = listener;
    }

    /**
     * 监听Touch事件
     */
    public void handleTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Resets the baseline when a second finger lands or one of two lifts, so the next
                // move is not compared with a stale slope.
                if (event.getPointerCount() == 2)
                    lastSlope = computeSlope(event);
                break;
            case MotionEvent.ACTION_MOVE:
                //只有两个及以上手指时才计算旋转
                if (event.getPointerCount() > 1)
                {
                    currentSlope = computeSlope(event);
                    //根据斜率的变化计算旋转的角度，然后将角度传出去使用
                    double angle = Math.toDegrees(Math.atan(currentSlope)) - Math.toDegrees(Math.atan(lastSlope));
                    //角度变化超过120°时忽略
                    if (Math.abs(angle) <= 120 && listener != null)
                    {
                        //开放给使用者处理
                        listener.onRotate((float) angle, (endX + startX) / 2, (endY + startY) / 2);
                    }
                    lastSlope = currentSlope;
                }
                break;
        }
    }

    /**
     * 根据两个手指计算斜率
     */
    private float computeSlope(MotionEvent event)
    {
        float x1 = event.getX(0);
        float y1 = event.getY(0);
        startX = x1;
        startY = y1;
        float x2 = event.getX(1);
        float y2 = event.getY(1);
        endX = x2;
        endY = y2;

        return (y2 - y1) / (x2 - x1);
    }
}
