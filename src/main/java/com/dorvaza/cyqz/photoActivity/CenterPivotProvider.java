/*
 * Supplies the vertical midpoint of the display rectangle as the scale pivot; e.g. top 100 and
 * bottom 500 give 300.
 */
package com.dorvaza.cyqz.photoActivity;

public class CenterPivotProvider implements PivotProvider {
    final PhotoView view;

    public CenterPivotProvider (PhotoView view) {
        this.view = view;
    }

    @Override
    public float getPivot() {
        return (view.displayRect.top + view.displayRect.bottom) / 2;
    }
}
