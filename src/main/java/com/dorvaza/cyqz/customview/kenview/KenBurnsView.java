/*
 * An ImageView drawn through its image matrix, showing a moving window over the picture. onDraw
 * advances the current SwitchEvent by the real time between frames and interpolates its rectangle.
 * It then scales that rectangle to fill the view and asks for another frame. When a transition's
 * duration has passed, the next transition starts from the rectangle where the last one ended, so
 * the motion never jumps. Changing the picture or the view size drops the current event, and the
 * next frame starts over from a new random rectangle.
 */
package com.dorvaza.cyqz.customview.kenview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

/**
 * ImageView that slowly pans and zooms over its picture (the Ken Burns effect), one random
 * transition after another, telling its SwitchListener when each starts and ends.
 */
public class KenBurnsView extends ImageView {
    private static final long TRANSITION_DURATION = 10000;
    /**
     * A generated rectangle is shrunk by a factor between 1/1.5 and 1, so the zoom never exceeds
     * 1.5 times the fitted size.
     */
    private static final float MAX_ZOOM = 1.5f;

    private final Random random = new Random();
    private final Matrix matrix = new Matrix();
    private final RectF drawableRect = new RectF();
    private final RectF viewportRect = new RectF();
    private final RectF currentRect = new RectF();
    private SwitchListener transitionListener;
    private SwitchEvent currentEvent;
    /**
     * elapsed is the time in the current transition, summed from frame-to-frame differences of
     * lastFrameTime.
     */
    private long elapsed;
    private long lastFrameTime;

    public KenBurnsView(Context context) {
        this(context, null);
    }

    public KenBurnsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransitionListener(SwitchListener transitionListener) {
        this.transitionListener = transitionListener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable != null) {
            drawableRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else {
            drawableRect.setEmpty();
        }
        // The old rectangles belong to the old picture, so the next frame picks a new start.
        currentEvent = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewportRect.set(0, 0, w, h);
        currentEvent = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a picture or a view size there is nothing to fit, and generateRect would divide
        // by zero, so the view draws as a plain ImageView.
        if (getDrawable() != null && drawableRect.width() > 0 && drawableRect.height() > 0
                && !viewportRect.isEmpty()) {
            long now = SystemClock.uptimeMillis();
            // A fresh transition starts at elapsed 0 and does not add the gap since the stale
            // lastFrameTime.
            if (currentEvent == null) {
                startTransition(generateRect());
            } else {
                elapsed += now - lastFrameTime;
            }
            lastFrameTime = now;
            if (elapsed >= currentEvent.duration) {
                SwitchEvent ended = currentEvent;
                if (transitionListener != null) {
                    transitionListener.onSwitchEnd(ended);
                }
                if (currentEvent != ended) {
                    // The listener set a new picture: the next frame starts over on it.
                    postInvalidateOnAnimation();
                    super.onDraw(canvas);
                    return;
                }
                // Starting from ended.to keeps the pan continuous from one transition to the next.
                startTransition(ended.to);
            }
            // A late frame can push elapsed past the duration, so the fraction is capped at 1.
            currentEvent.rectAt(Math.min(1f, elapsed / (float) currentEvent.duration), currentRect);
            // For example, a 1000x500 view showing a 400x200 rectangle gives a scale of 2.5.
            // Taking the larger ratio makes the rectangle cover the whole view.
            float scale = Math.max(viewportRect.width() / currentRect.width(),
                    viewportRect.height() / currentRect.height());
            // The rectangle's top-left corner is moved to the origin before scaling, so it lands
            // at the view's corner.
            matrix.setTranslate(-currentRect.left, -currentRect.top);
            matrix.postScale(scale, scale);
            setImageMatrix(matrix);
            postInvalidateOnAnimation();
        }
        super.onDraw(canvas);
    }

    private void startTransition(RectF from) {
        currentEvent = new SwitchEvent(from, generateRect(), TRANSITION_DURATION);
        elapsed = 0;
        if (transitionListener != null) {
            transitionListener.onSwitchStart(currentEvent);
        }
    }

    /** A random part of the picture with the view's aspect ratio, zoomed in up to MAX_ZOOM. */
    private RectF generateRect() {
        float ratio = viewportRect.width() / viewportRect.height();
        float width = drawableRect.width();
        // For example, a 2000x1000 picture in a square view gives width 2000 and height 2000. That
        // is too tall, so the height becomes 1000 and the width 1000.
        float height = width / ratio;
        if (height > drawableRect.height()) {
            height = drawableRect.height();
            width = height * ratio;
        }
        // nextFloat is in [0,1), so the factor lies in (1/1.5, 1]; a draw of 0.5 gives 0.8, which
        // turns 1000x1000 into 800x800.
        float factor = 1f / (1f + random.nextFloat() * (MAX_ZOOM - 1f));
        width *= factor;
        height *= factor;
        // The offsets keep the rectangle inside the picture; for an 800-wide rectangle in a
        // 2000-wide picture, left falls in [0, 1200).
        float left = random.nextFloat() * (drawableRect.width() - width);
        float top = random.nextFloat() * (drawableRect.height() - height);
        return new RectF(left, top, left + width, top + height);
    }
}
