package com.dorvaza.cyqz.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Bottom sheet holding the given content view (the avatar source choices), shown over the
 * bottom of the parent view; a tap outside closes it.
 */
public class AvatarPopupWindow extends PopupWindow {
    private final View parent;

    public AvatarPopupWindow(Context context, View parent, View contentView) {
        // The final true makes the popup focusable, so it takes the touches and the back key.
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.parent = parent;
        setOutsideTouchable(true);
        // A background drawable is set so the outside-touch setting can close the popup.
        setBackgroundDrawable(new ColorDrawable());
    }

    public void show() {
        // With zero offsets the sheet sits flush with the bottom of the window.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
