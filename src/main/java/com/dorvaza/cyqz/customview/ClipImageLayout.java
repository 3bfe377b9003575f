/*
 * One Matrix holds the picture's scale and offset and is handed to an internal ImageView.
 * placeImage resets it when the picture, the frame size or the view size changes. Drags and
 * pinches post changes to it, and keepFrameCovered then pulls it back so the picture covers the
 * frame. dispatchDraw darkens everything outside the frame and outlines it, and clip() maps the
 * frame back through the inverse matrix into picture pixels.
 */
package com.dorvaza.cyqz.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 头像剪切控件: the picture under a fixed square frame (side set by setWidth, in pixels, centred);
 * dragging moves it, pinching zooms it, and it always covers the frame. clip() gives the part of
 * the picture inside the frame.
 */
public class ClipImageLayout extends FrameLayout {
    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap src;
    private int clipWidth;
    private float lastX;
    private float lastY;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Mask colour: black at alpha 0xAA, about two-thirds opaque.
        maskPaint.setColor(0xAA000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the finger focus keeps the point under the fingers fixed.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
    }

    /** Side of the square clip frame, in pixels (smaller when the view is smaller). */
    public void setWidth(int width) {
        clipWidth = width;
        placeImage();
    }

    public void setSrc(Bitmap bitmap) {
        src = bitmap;
        imageView.setImageBitmap(bitmap);
        placeImage();
    }

    /** The part of the picture inside the frame, in the picture's own pixels. */
    public Bitmap clip() {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF area = frame();
        inverse.mapRect(area);
        // The size is clamped to at least 1 pixel and to the picture's shorter side, and x and y
        // below keep the square inside the picture. Example: a 1000×800 picture scaled by 0.5
        // under a 300px frame maps to about 600 picture pixels.
        int size = Math.max(1, Math.min(Math.round(area.width()), Math.min(src.getWidth(), src.getHeight())));
        int x = Math.max(0, Math.min(Math.round(area.left), src.getWidth() - size));
        int y = Math.max(0, Math.min(Math.round(area.top), src.getHeight() - size));
        return Bitmap.createBitmap(src, x, y, size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The picture moves only for a one-finger drag while no pinch is running, so the end of a
        // pinch does not make it jump.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            keepFrameCovered();
        }
        // The last position is updated for every event, including down, so a drag's first move is
        // measured from the touch point.
        lastX = event.getX();
        lastY = event.getY();
        // Touches are consumed only once a picture is set.
        return src != null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        RectF frame = frame();
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(frame, borderPaint);
    }

    private RectF frame() {
        // The side is the smaller of clipWidth and the view's width and height; for example, a
        // 1080×1500 view with clipWidth 800 gives a frame from x 140 to 940 and y 350 to 1150.
        float side = Math.min(clipWidth, Math.min(getWidth(), getHeight()));
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        return new RectF(left, top, left + side, top + side);
    }

    /** Scales the picture so it just covers the frame, centred on it. */
    private void placeImage() {
        // Before a picture or a layout width exists there is nothing to fit.
        if (src == null || getWidth() == 0) {
            return;
        }
        RectF frame = frame();
        // The larger ratio makes the shorter side fill the frame; for example, an 800 frame and a
        // 1600×1200 picture give a scale of 0.667.
        float scale = Math.max(frame.width() / src.getWidth(), frame.height() / src.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(frame.centerX() - src.getWidth() * scale / 2, frame.centerY() - src.getHeight() * scale / 2);
        imageView.setImageMatrix(matrix);
    }

    private void keepFrameCovered() {
        RectF frame = frame();
        RectF image = new RectF(0, 0, src.getWidth(), src.getHeight());
        matrix.mapRect(image);
        // A grow above 1 means the picture has shrunk below the frame, so it is scaled back up
        // about the frame centre and its bounds are remapped.
        float grow = Math.max(frame.width() / image.width(), frame.height() / image.height());
        if (grow > 1) {
            matrix.postScale(grow, grow, frame.centerX(), frame.centerY());
            image.set(0, 0, src.getWidth(), src.getHeight());
            matrix.mapRect(image);
        }
        // An edge that has moved inside the frame is pulled back to the frame edge; otherwise no
        // shift is made.
        float dx = image.left > frame.left ? frame.left - image.left : Math.max(0, frame.right - image.right);
        float dy = image.top > frame.top ? frame.top - image.top : Math.max(0, frame.bottom - image.bottom);
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }
}
