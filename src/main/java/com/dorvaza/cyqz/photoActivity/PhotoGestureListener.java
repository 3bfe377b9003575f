/*
 * Turns fling, scroll, tap and double-tap gestures into changes on the photo view's shared state.
 * Scrolls translate the display matrix at once and mirror each move into offsetX/offsetY, so the
 * animator's matrix rebuild keeps the same pan; within the scrollable range movement is clamped to
 * the base rectangle, outside it drags are dampened against the limit rectangle. Flings snap a
 * partial rotation to a quarter turn and hand velocities to the animator. A single tap fires only
 * after a delay that the next press cancels; a double tap animates between scale 1 and 2.5.
 */
package com.dorvaza.cyqz.photoActivity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PhotoGestureListener extends GestureDetector.SimpleOnGestureListener {
    final PhotoView view;

    PhotoGestureListener(PhotoView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A new press resets the gesture flags and cancels a pending tap confirmation, so a second
        // press within 250 ms suppresses the single-tap click.
        view.panning = false;
        view.bouncing = false;
        view.rotating = false;

        view.removeCallbacks(view.tapConfirm);

        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        // Flings are ignored while bouncing, when neither axis is enabled, or while an animation
        // runs.
        boolean ok = !view.bouncing && (view.horizontalEnabled || view.verticalEnabled) && !view.animator.animating;

        if (ok) {
            // Edges are rounded so sub-pixel drift does not count as room left; an axis is at its
            // edge when either side has reached the base rectangle.
            final boolean atHorizontalEdge =
                    Math.round(view.displayRect.left) >= view.baseRect.left ||
                            Math.round(view.displayRect.right) <= view.baseRect.right;
            final boolean atVerticalEdge =
                    Math.round(view.displayRect.top) >= view.baseRect.top ||
                            Math.round(view.displayRect.bottom) <= view.baseRect.bottom;

            // disable flinging on an axis at the edge
            if (atHorizontalEdge) {
                dx = 0;
            }

            if (atVerticalEdge) {
                dy = 0;
            }

            // An angle off a multiple of 90 goes to the nearest quarter turn; e.g. 140 gives base
            // 90 and remainder 50, so 180, while -140 gives -180.
            if (view.rotating || view.rotation % 90 != 0) {
                float target = (int) (view.rotation / 90) * 90;
                float remainder = view.rotation % 90;

                if (remainder > 45) {
                    target += 90;
                } else if (remainder < -45) {
                    target -= 90;
                }

                view.animator.startRotate((int) view.rotation, (int) target);
                // Stored at once; the animator overwrites it each frame until it settles on the
                // same value.
                view.rotation = target;
            }

            view.applyRect(view.displayRect);
            view.animator.startFling(dx, dy);
            view.trackTouch(e2);
            view.animator.start();

            return super.onFling(e1, e2, dx, dy);
        }

        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        // A drag stops any running animation so the finger takes over from the current state.
        if (view.animator.animating) {
            view.animator.stop();
        }

        if (view.canScrollX(dx)) {
            // Clamps so the left edge stops at 0; e.g. left -30 with dx -50 becomes dx -30.
            if (dx < 0 && view.displayRect.left - dx > view.baseRect.left) {
                dx = view.displayRect.left;
            }

            // Stops the right edge at baseRect.right; e.g. right 1100, base 1080 and dx 50 become
            // dx 20.
            if (dx > 0 && view.displayRect.right - dx < view.baseRect.right) {
                dx = view.displayRect.right - view.baseRect.right;
            }

            view.displayMatrix.postTranslate(-dx, 0);
            view.offsetX -= dx;
        } else if (view.horizontalEnabled || view.bouncing || view.panning) {
            view.updateBouncing();

            // When not bouncing, a move that would carry the edge past the limit rectangle is
            // reduced by dampenX from the edge's current distance to that limit.
            if (!view.bouncing) {
                if (dx < 0 && view.displayRect.left - dx > view.limitRect.left) {
                    dx = view.dampenX(view.displayRect.left - view.limitRect.left, dx);
                }

                if (dx > 0 && view.displayRect.right - dx < view.limitRect.right) {
                    dx = view.dampenX(view.displayRect.right - view.limitRect.right, dx);
                }
            }

            view.offsetX -= dx;
            view.displayMatrix.postTranslate(-dx, 0);
            // Once set, later events in the same drag keep taking this branch even if the axis
            // flags would not.
            view.panning = true;
        }

        // Vertical axis repeats the horizontal clamping and dampening with the top and bottom
        // edges and dampenY.
        if (view.canScrollY(dy)) {
            if (dy < 0 && view.displayRect.top - dy > view.baseRect.top) {
                dy = view.displayRect.top;
            }

            if (dy > 0 && view.displayRect.bottom - dy < view.baseRect.bottom) {
                dy = view.displayRect.bottom - view.baseRect.bottom;
            }

            view.displayMatrix.postTranslate(0, -dy);
            view.offsetY -= dy;
        } else if (view.verticalEnabled || view.panning || view.bouncing) {
            view.updateBouncing();

            if (!view.bouncing) {
                if (dy < 0 && view.displayRect.top - dy > view.limitRect.top) {
                    dy = view.dampenY(view.displayRect.top - view.limitRect.top, dy);
                }

                if (dy > 0 && view.displayRect.bottom - dy < view.limitRect.bottom) {
                    dy = view.dampenY(view.displayRect.bottom - view.limitRect.bottom, dy);
                }
            }

            view.displayMatrix.postTranslate(0, -dy);
            view.offsetY -= dy;
            view.panning = true;
        }

        // Both axis translations have been posted by now and are applied together.
        view.applyMatrix();
        return true;
    }

    @Override public boolean onSingleTapUp(MotionEvent e) {
        // The click waits 250 ms; onDown of a following press removes it, so a double tap does not
        // also click.
        view.postDelayed(view.tapConfirm, 250);
        return false;
    }

    @Override public boolean onDoubleTap(MotionEvent e) {
        // Stops any animation so its scrollers do not fight the zoom.
        view.animator.stop();

        float centerX = (view.displayRect.left + view.displayRect.width() / 2);
        float centerY = (view.displayRect.top + view.displayRect.height() / 2);

        // Focus and center go to the display center and offsets to zero; zooming in then moves the
        // focus to the tap, so that point stays in place.
        view.focusPoint.set(centerX, centerY);
        view.centerPoint.set(centerX, centerY);
        view.offsetX = 0;
        view.offsetY = 0;

        float start, end;

        if (view.zoomedIn) {
            start = view.scale;
            end = 1.0f;
        } else {
            start = view.scale;
            end = 2.5f;

            view.focusPoint.set(e.getX(), e.getY());
        }

        // Builds the end state in tempMatrix with the same steps run() uses and maps the image
        // bounds through it before the zoom starts.
        view.tempMatrix.reset();
        // preTranslate
        view.tempMatrix.postTranslate(-view.imageRect.left, -view.imageRect.top);
        view.tempMatrix.postTranslate(view.centerPoint.x, view.centerPoint.y);
        view.tempMatrix.postTranslate(-view.pivotOffsetX, -view.pivotOffsetY);
        view.tempMatrix.postRotate(view.rotation, view.centerPoint.x, view.centerPoint.y);
        view.tempMatrix.postScale(end, end, view.focusPoint.x, view.focusPoint.y);
        view.tempMatrix.postTranslate(view.offsetX, view.offsetY);
        view.tempMatrix.mapRect(view.mappedRect, view.imageRect);

        view.applyRect(view.mappedRect);

        // Flipped before animating, so the next double tap goes the other way.
        view.zoomedIn = !view.zoomedIn;

        view.animator.startZoom(start, end);

        view.animator.start();

        return false;
    }
}
