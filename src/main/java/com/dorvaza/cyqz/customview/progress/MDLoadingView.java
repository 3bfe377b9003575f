/*
 * A spinner that draws a fixed three-quarter arc in a 3dp stroke. Every time the view is attached
 * to a window, it starts an endless linear rotation of the whole view about its centre, one turn
 * per second.
 */
package com.dorvaza.cyqz.customview.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.dorvaza.cyqz.R;

/**
 * Material 风格的加载圈：显示时自己转动，clearAnimation() 停止
 */
public class MDLoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public MDLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 3dp converted to pixels.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.title_bg_color));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The pivot is half the view's width and height, so the arc turns about its own centre.
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the oval by the stroke width keeps the stroke inside the view's bounds.
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The 90-degree gap in the 270-degree arc is what makes the rotation visible.
        canvas.drawArc(oval, 0, 270, false, paint);
    }
}
