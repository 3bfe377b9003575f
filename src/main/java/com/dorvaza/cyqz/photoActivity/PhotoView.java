package com.dorvaza.cyqz.photoActivity;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放、旋转的图片视图
 * The image is first fitted into the view (imageRect); displayMatrix holds the zoom, rotation and
 * offset on top of that fit. Gestures reach it through PhotoGestureListener, ScaleGestureHandler and
 * RotationGestureHandler, and PhotoAnimator drives its animations.
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 2.5f;

    PhotoAnimator animator;
    Runnable tapConfirm;
    OnClickListener clickListener;
    Runnable endAction;

    // Matrix applied on top of the fit of the drawable into the view.
    Matrix displayMatrix = new Matrix();
    Matrix tempMatrix = new Matrix();
    private Matrix baseMatrix = new Matrix();
    private Matrix drawMatrix = new Matrix();

    // The image as shown now.
    RectF displayRect = new RectF();
    // The view's own bounds.
    RectF baseRect = new RectF();
    // The image fitted into the view, before any zoom.
    RectF imageRect = new RectF();
    // Where a drag past the edges meets resistance.
    RectF limitRect = new RectF();
    RectF mappedRect = new RectF();
    RectF animRect;

    PointF focusPoint = new PointF();
    PointF centerPoint = new PointF();

    float scale = 1.0f;
    float rotation;
    float rotateAccum;
    float offsetX;
    float offsetY;
    float pivotOffsetX;
    float pivotOffsetY;

    int overDistance;

    boolean panning;
    // Set once two fingers are down during a gesture.
    boolean bouncing;
    boolean rotating;
    boolean zoomedIn;
    // Whether the image is wider / taller than the view.
    boolean horizontalEnabled;
    boolean verticalEnabled;

    private boolean gesturesEnabled;
    private float maxResistance;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private RotationGestureDetector rotationDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect in MATRIX mode.
        super.setScaleType(ScaleType.MATRIX);
        float density = getResources().getDisplayMetrics().density;
        // Scaled by density: on a density-3 screen this gives 90 px of over-scroll and 420 px of
        // resistance.
        overDistance = (int) (30 * density);
        maxResistance = 140 * density;
        animator = new PhotoAnimator(this);
        tapConfirm = new TapConfirmRunnable(this);
        gestureDetector = new GestureDetector(context, new PhotoGestureListener(this));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureHandler(this));
        rotationDetector = new RotationGestureDetector(new RotationGestureHandler(this));
    }

    /**
     * 开启手势缩放、旋转
     */
    public void enable() {
        gesturesEnabled = true;
    }

    public void setup() {
        enable();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // Also kept here, because with gestures on, onTouchEvent never passes events to super.
        clickListener = l;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each new drawable refits the image and drops any zoom or rotation.
        resetBase();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetBase();
    }

    /**
     * Fits the drawable into the view, centred, and clears zoom, rotation and offsets.
     */
    private void resetBase() {
        Drawable drawable = getDrawable();
        // Also reached from ImageView's constructor, before this class's fields are set.
        if (animator == null || drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Any running animation stops first so it cannot write over the reset state.
        animator.stop();
        baseRect.set(0, 0, getWidth(), getHeight());
        imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Example: a 1000x500 image in a 500x1000 view is scaled by 0.5 to 500x250 and placed at
        // top 375.
        baseMatrix.setRectToRect(imageRect, baseRect, Matrix.ScaleToFit.CENTER);
        // From here imageRect is the fitted image in view coordinates.
        baseMatrix.mapRect(imageRect);
        pivotOffsetX = imageRect.width() / 2;
        pivotOffsetY = imageRect.height() / 2;
        centerPoint.set(imageRect.centerX(), imageRect.centerY());
        focusPoint.set(centerPoint);
        scale = 1.0f;
        rotation = 0;
        offsetX = 0;
        offsetY = 0;
        zoomedIn = false;
        displayMatrix.reset();
        applyMatrix();
    }

    /**
     * Shows displayMatrix on top of the fit and updates displayRect from it.
     */
    void applyMatrix() {
        // The fit comes first, then displayMatrix, so zoom and rotation act on the already fitted
        // image.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(displayMatrix);
        setImageMatrix(drawMatrix);
        // Maps by displayMatrix alone, since imageRect already includes the fit.
        displayMatrix.mapRect(displayRect, imageRect);
        // Strictly larger, so an image that exactly fills an axis cannot pan along it.
        horizontalEnabled = displayRect.width() > baseRect.width();
        verticalEnabled = displayRect.height() > baseRect.height();
    }

    /**
     * Pans the given image rect back so that it covers the view where it can, and is centred on an
     * axis where it is smaller than the view.
     */
    void applyRect(RectF rect) {
        int tx = 0;
        int ty = 0;
        if (rect.width() <= baseRect.width()) {
            // Example: in a view 1000 wide, an image 600 wide at left 100 gives tx = -100, so it
            // pans right to left 200.
            tx = (int) (rect.left - (baseRect.width() - rect.width()) / 2);
        } else if (rect.left > baseRect.left) {
            // For a wider image, a gap on the left is closed by moving its left edge back to the
            // view's.
            tx = (int) (rect.left - baseRect.left);
        } else if (rect.right < baseRect.right) {
            tx = (int) (rect.right - baseRect.right);
        }
        if (rect.height() <= baseRect.height()) {
            ty = (int) (rect.top - (baseRect.height() - rect.height()) / 2);
        } else if (rect.top > baseRect.top) {
            ty = (int) (rect.top - baseRect.top);
        } else if (rect.bottom < baseRect.bottom) {
            ty = (int) (rect.bottom - baseRect.bottom);
        }
        if (tx != 0 || ty != 0) {
            animator.flingScroller.abortAnimation();
            // The offsets are truncated to whole pixels.
            animator.startPan((int) offsetX, (int) offsetY, -tx, -ty);
        }
    }

    boolean canScrollX(float direction) {
        if (displayRect.width() <= baseRect.width()) {
            return false;
        }
        // Toward the left (negative direction), refused once the left edge is within the step of
        // the view's edge.
        if (direction < 0 && Math.round(displayRect.left) - direction >= baseRect.left) {
            return false;
        }
        return !(direction > 0 && Math.round(displayRect.right) - direction <= baseRect.right);
    }

    boolean canScrollY(float direction) {
        if (displayRect.height() <= baseRect.height()) {
            return false;
        }
        if (direction < 0 && Math.round(displayRect.top) - direction >= baseRect.top) {
            return false;
        }
        return !(direction > 0 && Math.round(displayRect.bottom) - direction <= baseRect.bottom);
    }

    /**
     * Lets the pager keep a zoomed image's drag until the image reaches its edge.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        // Once two fingers have been down, every horizontal scroll is claimed, so a pinch is not
        // taken as a page swipe.
        return bouncing || canScrollX(direction);
    }

    /**
     * The further past the limit, the less of the drag is applied.
     */
    float dampenX(float overshoot, float dx) {
        // Example with maxResistance 420: an overshoot of 105 keeps 75% of dx, and an overshoot of
        // 420 keeps none.
        return dx * (Math.abs(Math.abs(overshoot) - maxResistance) / maxResistance);
    }

    float dampenY(float overshoot, float dy) {
        return dy * (Math.abs(Math.abs(overshoot) - maxResistance) / maxResistance);
    }

    /**
     * At the start of a drag past the edges, the limit is the part of the view the image covers.
     */
    void updateBouncing() {
        // Only while not already panning, so the limit stays fixed for the rest of the drag; with
        // no overlap it is empty.
        if (!panning && !limitRect.setIntersect(baseRect, displayRect)) {
            limitRect.setEmpty();
        }
    }

    void trackTouch(MotionEvent event) {
        if (event.getPointerCount() >= 2) {
            bouncing = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With gestures off, the view acts as a plain ImageView, clicks included.
        if (!gesturesEnabled) {
            return super.onTouchEvent(event);
        }
        // Runs before the detectors so their handlers already see bouncing set.
        trackTouch(event);
        gestureDetector.onTouchEvent(event);
        rotationDetector.handleTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            settle();
        }
        // Consumes every event so the detectors receive the whole gesture.
        return true;
    }

    /**
     * After the fingers are lifted: snaps the rotation to 90 degrees, brings the scale back
     * between 1 and the maximum, and pans the image back into the view.
     */
    private void settle() {
        // Does nothing while an animation is already running.
        if (animator.animating) {
            return;
        }
        if (rotating || rotation % 90 != 0) {
            // Example: 130 degrees snaps to 90 and 140 to 180; -140 snaps to -180, and a remainder
            // of exactly 45 rounds toward zero.
            float target = (int) (rotation / 90) * 90;
            float remainder = rotation % 90;
            if (remainder > 45) {
                target += 90;
            } else if (remainder < -45) {
                target -= 90;
            }
            animator.startRotate((int) rotation, (int) target);
            // Takes the target now so the matrix below is built at the snapped angle.
            rotation = target;
        }
        float to = scale;
        // Scale is clamped to the range from 1 to MAX_SCALE; inside that range no zoom runs.
        if (scale < 1) {
            to = 1;
            animator.startZoom(scale, to);
        } else if (scale > MAX_SCALE) {
            to = MAX_SCALE;
            animator.startZoom(scale, to);
        }
        // From here the matrix is rebuilt around the image's current centre.
        float cx = displayRect.centerX();
        float cy = displayRect.centerY();
        focusPoint.set(cx, cy);
        centerPoint.set(cx, cy);
        offsetX = 0;
        offsetY = 0;
        // Builds where the image will end up, so the pan back into the view can be worked out.
        tempMatrix.reset();
        tempMatrix.postTranslate(-imageRect.left, -imageRect.top);
        tempMatrix.postTranslate(cx - pivotOffsetX, cy - pivotOffsetY);
        tempMatrix.postRotate(rotation, cx, cy);
        // Uses the clamped scale, so the pan fits the image's final size, not its current one.
        tempMatrix.postScale(to, to, cx, cy);
        tempMatrix.mapRect(mappedRect, imageRect);
        applyRect(mappedRect);
        animator.start();
    }
}
