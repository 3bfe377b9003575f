package com.dorvaza.cyqz.home.report.widget;

import android.content.Intent;

import com.dorvaza.cyqz.common.PermissionCallback;
import com.dorvaza.cyqz.home.report.video.VideoRecordActivity;

/**
 * Once recording is allowed, starts the recorder; the video comes back under request code 18.
 */
class ReportVideoLauncher implements PermissionCallback {
    final ReportEditActivity activity;

    ReportVideoLauncher(ReportEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionResult(int reqCode) {
        // 18 is the request code the returned video comes back under. reqCode is not checked, so
        // every callback starts the recorder.
        activity.startActivityForResult(new Intent(activity, VideoRecordActivity.class), 18);
    }
}
