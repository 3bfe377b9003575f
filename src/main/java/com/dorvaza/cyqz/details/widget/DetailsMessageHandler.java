package com.dorvaza.cyqz.details.widget;

import android.os.Handler;
import android.os.Message;

import com.dorvaza.cyqz.common.UiUtils;

/**
 * Each message code from 1 to 6 shows a fixed toast; any other code is ignored.
 */
class DetailsMessageHandler extends Handler {
    final DetailsActivity activity;

    DetailsMessageHandler(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                UiUtils.showToast(activity.activity, activity.getString(2131165422));
                break;
            case 2:
                UiUtils.showToast(activity.activity, activity.getString(2131165423));
                break;
            case 3:
                UiUtils.showToast(activity.activity, activity.getString(2131165482));
                break;
            case 4:
                UiUtils.showToast(activity.activity, activity.getString(2131165480));
                break;
            case 5:
                UiUtils.showToast(activity.activity, activity.getString(2131165454));
                break;
            case 6:
                UiUtils.showToast(activity.activity, activity.getString(2131165453));
                break;
        }
    }
}
