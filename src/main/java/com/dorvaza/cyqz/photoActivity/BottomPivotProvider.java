/*
 * Supplies the bottom edge of the view's current display rectangle as the vertical scale pivot.
 */
package com.dorvaza.cyqz.photoActivity;

public class BottomPivotProvider implements PivotProvider {

    final PhotoView view;

    public BottomPivotProvider (PhotoView view) {
        this.view = view;
    }

    @Override
    public float getPivot() {
        return view.displayRect.bottom;
    }
}
