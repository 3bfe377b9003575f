/*
 * Inflates the given layout as a full-width popup that is focusable and closes on an outside
 * touch, and shows it at the bottom of the anchor's window. Each share button's click dismisses
 * the popup and is then routed to the listener set by attachActivity.
 */
package com.dorvaza.cyqz.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dorvaza.cyqz.R;

/**
 * Bottom popup with the share choices (QQ, QZone, WeChat, WeChat Moments); a choice closes the
 * popup and goes to the attached activity's ViewActionListener.
 */
public class ActionPopup extends PopupWindow implements View.OnClickListener {

    private final View anchor;
    private ViewActionListener listener;

    public ActionPopup(Context context, View anchor, int layoutResId) {
        super(LayoutInflater.from(context).inflate(layoutResId, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchor = anchor;
        // Colour 0 makes the background fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View content = getContentView();
        // The layout must contain all five ids, or findViewById returns null and the constructor
        // throws.
        content.findViewById(R.id.share_qq).setOnClickListener(this);
        content.findViewById(R.id.share_qzone).setOnClickListener(this);
        content.findViewById(R.id.share_wechat).setOnClickListener(this);
        content.findViewById(R.id.share_wechat_moments).setOnClickListener(this);
        content.findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    public void show() {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void attachActivity(Activity activity) {
        // The activity must implement ViewActionListener, or this cast throws ClassCastException.
        listener = (ViewActionListener) activity;
    }

    @Override
    public void onClick(View v) {
        // The popup closes before the callback runs, for every button including cancel.
        dismiss();
        switch (v.getId()) {
            case R.id.share_qq:
                listener.onShareQq();
                break;
            case R.id.share_qzone:
                listener.onShareQZone();
                break;
            case R.id.share_wechat:
                listener.onShareWechat();
                break;
            case R.id.share_wechat_moments:
                listener.onShareWechatMoments();
                break;
            // share_cancel lands here, so it only closes the popup.
            default:
                break;
        }
    }
}
