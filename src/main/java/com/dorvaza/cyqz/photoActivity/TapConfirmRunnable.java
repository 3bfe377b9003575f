/*
 * Delayed single-tap action that passes a confirmed tap to the view's click listener when one is
 * set.
 */
package com.dorvaza.cyqz.photoActivity;

class TapConfirmRunnable implements Runnable {
    final PhotoView view;

    TapConfirmRunnable(PhotoView view) {
        this.view = view;
    }

    @Override public void run() {
        if (view.clickListener != null) {
            view.clickListener.onClick(view);
        }
    }
}
