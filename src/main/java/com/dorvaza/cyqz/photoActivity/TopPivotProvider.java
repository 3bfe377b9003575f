/*
 * Supplies the top edge of the view's display rectangle as the vertical scale pivot.
 */
package com.dorvaza.cyqz.photoActivity;

public class TopPivotProvider implements PivotProvider {

    final PhotoView view;

    public TopPivotProvider(PhotoView view) {
        this.view = view;
    }

    @Override public float getPivot() {
        return view.displayRect.top;
    }
}
