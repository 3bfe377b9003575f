/*
 * Turns share result messages into toasts on the details screen: codes 1 to 4 report success for
 * each share target, 5 a failure and 6 a cancel. Any other code is ignored. These codes must match
 * what the senders post. Because the constructor passes no looper, messages run on the looper of
 * the thread that created the handler.
 */
package com.dorvaza.cyqz.details.widget;

import android.os.Handler;
import android.os.Message;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;

class DetailsMessageHandler extends Handler {
    final DetailsActivity activity;

    DetailsMessageHandler(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                UiUtils.showToast(activity.activity, activity.getString(R.string.qq_share_success));
                break;
            case 2:
                UiUtils.showToast(activity.activity, activity.getString(R.string.qzone_share_success));
                break;
            case 3:
                UiUtils.showToast(activity.activity, activity.getString(R.string.wechat_share_success));
                break;
            case 4:
                UiUtils.showToast(activity.activity, activity.getString(R.string.wechat_moments_share_success));
                break;
            case 5:
                UiUtils.showToast(activity.activity, activity.getString(R.string.share_failed));
                break;
            case 6:
                UiUtils.showToast(activity.activity, activity.getString(R.string.share_canceled));
                break;
        }
    }
}
