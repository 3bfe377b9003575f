/*
 * Drives animated pan, zoom, fling, rotation and rectangle transforms of the photo view. Each
 * start method primes its scroller; start() then posts this runnable to the view, and every run
 * reads the scrollers, writes the view's scale, offsets, rotation and animated rectangle, rebuilds
 * the display matrix and re-posts itself. When none of zoom, pan, fling or rotate reports progress
 * the loop ends, the view is invalidated and its one-shot end action runs. The view fields changed
 * here are also changed by the gesture handlers.
 */
package com.dorvaza.cyqz.photoActivity;

import android.content.Context;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;
import android.widget.Scroller;

class PhotoAnimator implements Runnable {
    final PhotoView view;

    /**
     * True from start() until stop() or the last frame; run() does nothing while false, and the
     * gesture listener checks it before starting a fling.
     */
    boolean animating;
    /**
     * Source of the vertical pivot for the transform step, set by startTransform and read on every
     * frame that transforms.
     */
    PivotProvider pivotProvider;

    /**
     * Reused output rectangle for the transform step, so no rectangle is allocated per frame.
     */
    RectF tempRect;

    OverScroller panScroller;
    Scroller zoomScroller;
    OverScroller flingScroller;
    Scroller transformScroller;
    Scroller rotateScroller;

    /**
     * Last absolute pan position read, used to turn scroller positions into per-frame deltas.
     */
    int lastPanX;
    int lastPanY;

    /**
     * Last absolute fling position; startFling sets it to 0 or Integer.MAX_VALUE depending on
     * direction.
     */
    int flingOriginX;
    int flingOriginY;

    PhotoAnimator(PhotoView view) {
        this.view = view;

        tempRect = new RectF();

        Context context = view.getContext();
        DecelerateInterpolator interp = new DecelerateInterpolator();

        panScroller = new OverScroller(context, interp);
        zoomScroller = new Scroller(context, interp);
        flingScroller = new OverScroller(context, interp);
        transformScroller = new Scroller(context, interp);
        rotateScroller = new Scroller(context, interp);
    }

    /**
     * Scrolls from 0,0 by toX,toY over 320 ms; run() adds only each frame's change to the offsets,
     * so the whole pan adds toX,toY.
     */
    void startPan(int fromX, int fromY, int toX, int toY) {
        lastPanX = 0;
        lastPanY = 0;

        panScroller.startScroll(0, 0, toX, toY, 320);
    }

    /**
     * Scroller works in integers, so scales are carried times 10000; e.g. 1.0 to 2.5 scrolls from
     * 10000 by 15000, and run() divides back.
     */
    void startZoom(float from, float to) {
        zoomScroller.startScroll((int) (from * 10000), 0, (int) ((to - from) * 10000), 0, 320);
    }

    /**
     * The end values go to startScroll as deltas, so the scroll finishes at from plus end; e.g.
     * fromX 1 and endX 0.5 finish at 1.5.
     */
    void startTransform(float fromX, float fromY, float endX, float endY, int duration, PivotProvider pivotProvider) {
        transformScroller.startScroll((int) (fromX * 10000), (int) (fromY * 10000), (int) (endX * 10000), (int) (endY * 10000), duration);
        this.pivotProvider = pivotProvider;
    }

    /**
     * Whole degrees over 320 ms; e.g. 80 to 90 scrolls from 80 by 10.
     */
    void startRotate(int start, int end) {
        rotateScroller.startScroll(start, 0, end - start, 0, 320);
    }

    void startFling(float velocityX, float velocityY) {
        // A negative velocity starts at Integer.MAX_VALUE so the scroller can travel downward
        // without leaving the int range; a positive one starts at 0.
        flingOriginX = velocityX < 0 ? Integer.MAX_VALUE : 0;

        // Room to travel: for a positive velocity the distance of the left edge from 0, otherwise
        // how far the right edge extends past the base rectangle.
        int overX = (int) ((velocityX > 0 ? Math.abs(view.displayRect.left) : view.displayRect.right - view.baseRect.right));
        int distX = velocityX < 0 ? Integer.MAX_VALUE - overX : overX;

        // Bounds allow exactly overX of travel from the origin; e.g. velocity -500, right 1300,
        // base right 1080 give overX 220 and bounds MAX-220..MAX.
        int minX = velocityX < 0 ? distX : 0;
        int maxX = velocityX < 0 ? Integer.MAX_VALUE : distX;

        int overFlowMaxX = velocityX < 0 ? Integer.MAX_VALUE - minX : distX;

        flingOriginY = velocityY < 0 ? Integer.MAX_VALUE : 0;

        int overY = (int) ((velocityY > 0 ? Math.abs(view.displayRect.top) : view.displayRect.bottom - view.baseRect.bottom));
        int distY = velocityY < 0 ? Integer.MAX_VALUE - overY : overY;

        int minY = velocityY < 0 ? distY : 0;
        int maxY = velocityY < 0 ? Integer.MAX_VALUE : distY;

        int overFlowMaxY = velocityY < 0 ? Integer.MAX_VALUE - minY : distY;

        // A still axis gets bounds 0..0 from origin 0, so the fling cannot move it.
        if (velocityX == 0) {
            minX = maxX = 0;
        }

        if (velocityY == 0) {
            minY = maxY = 0;
        }

        // Overscroll of overDistance is allowed only when the travel room is at least twice
        // overDistance; otherwise the fling stops at its bound.
        flingScroller.fling(
                flingOriginX, flingOriginY,
                (int) velocityX, (int) velocityY,
                minX, maxX,
                minY, maxY,
                Math.abs(overFlowMaxX) < view.overDistance * 2 ? 0 : view.overDistance,
                Math.abs(overFlowMaxY) < view.overDistance * 2 ? 0 : view.overDistance
        );
    }

    void start() {
        animating = true;
        scheduleNext();
    }

    /**
     * Removes the queued post and aborts the scrollers; clearing animating also makes any run
     * already queued return at once.
     */
    void stop() {
        view.removeCallbacks(this);

        panScroller.abortAnimation();
        zoomScroller.abortAnimation();
        flingScroller.abortAnimation();
        rotateScroller.abortAnimation();

        animating = false;
    }

    /**
     * Each scroller still moving marks the frame as not final; the loop ends on the first frame in
     * which none does.
     */
    @Override public void run() {
        if (animating) {
            boolean stop = true;

            if (zoomScroller.computeScrollOffset()) {
                view.scale = zoomScroller.getCurrX() / 10000.0f;

                stop = false;
            }

            if (panScroller.computeScrollOffset()) {
                // Pan and fling report absolute positions, so the change since the last read is
                // added; e.g. pan 40 after 25 adds 15.
                int dx = panScroller.getCurrX() - lastPanX;
                int dy = panScroller.getCurrY() - lastPanY;

                view.offsetX += dx;
                view.offsetY += dy;

                lastPanX = panScroller.getCurrX();
                lastPanY = panScroller.getCurrY();

                stop = false;
            }

            if (flingScroller.computeScrollOffset()) {
                int dx = flingScroller.getCurrX() - flingOriginX;
                int dy = flingScroller.getCurrY() - flingOriginY;

                flingOriginX = flingScroller.getCurrX();
                flingOriginY = flingScroller.getCurrY();

                view.offsetX += dx;
                view.offsetY += dy;

                stop = false;
            }

            if (rotateScroller.computeScrollOffset()) {
                view.rotation = rotateScroller.getCurrX();

                stop = false;
            }

            // Scales displayRect about its horizontal center and the provider's pivot into
            // tempRect; this repeats while animRect is set.
            if (transformScroller.computeScrollOffset() || view.animRect != null) {
                float scaleX = transformScroller.getCurrX() / 10000.0f;
                float scaleY = transformScroller.getCurrY() / 10000.0f;

                float pivot = pivotProvider.getPivot();

                view.tempMatrix.setScale(scaleX, scaleY, (view.displayRect.left + view.displayRect.right) / 2, pivot);
                view.tempMatrix.mapRect(tempRect, view.displayRect);

                // At a scale of exactly 1 that axis snaps to the base rectangle instead of the
                // mapped value.
                if (scaleX == 1) {
                    tempRect.left = view.baseRect.left;
                    tempRect.right = view.baseRect.right;
                }

                if (scaleY == 1) {
                    tempRect.top = view.baseRect.top;
                    tempRect.bottom = view.baseRect.bottom;
                }

                // animRect now refers to tempRect itself, so later frames update it in place.
                view.animRect = tempRect;
            }

            // Rebuilds the matrix from view state: image corner to origin, to the center point
            // less the pivot offset, rotate about the center, scale about the focus, then pan;
            // each post step applies after the previous ones, so the order matters.
            if (!stop) {
                view.displayMatrix.reset();
                // preTranslate
                view.displayMatrix.postTranslate(-view.imageRect.left, -view.imageRect.top);
                view.displayMatrix.postTranslate(view.centerPoint.x, view.centerPoint.y);
                view.displayMatrix.postTranslate(-view.pivotOffsetX, -view.pivotOffsetY);
                // rotation
                view.displayMatrix.postRotate(view.rotation, view.centerPoint.x, view.centerPoint.y);
                // scale and offset
                view.displayMatrix.postScale(view.scale, view.scale, view.focusPoint.x, view.focusPoint.y);
                view.displayMatrix.postTranslate(view.offsetX, view.offsetY);

                view.applyMatrix();

                scheduleNext();
            } else {
                // The end action runs once and is then cleared, so a later animation does not
                // repeat it.
                animating = false;
                view.invalidate();

                if (view.endAction != null) {
                    view.endAction.run();
                    view.endAction = null;
                }
            }
        }
    }

    /**
     * Posts only while animating, so after stop() the chain is not renewed.
     */
    private void scheduleNext() {
        if (animating) {
            view.post(this);
        }
    }
}
