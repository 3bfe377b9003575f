/*
 * Handles the reply to the new-version check started from the settings screen. A failed request or
 * an unparseable body shows the loading-error toast. A body whose needUpdate is true opens the
 * download address with a view intent, and false shows the already-latest toast. All UI work goes
 * through the context held by the owning MySettingsActivity.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.content.Intent;
import android.net.Uri;

import com.leau.utils.http.callback.RequestCallback;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.leau.utils.http.RequestInfo;

/**
 * 检测新版本更新回调
 */
class AppUpdateCheckCallback extends RequestCallback
{
    final MySettingsActivity activity;

    AppUpdateCheckCallback(MySettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(RequestInfo requestInfo, Exception error) {
        UiUtils.showToast(activity.context, activity.context.getString(R.string.loading_error));
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getBoolean throws when "needUpdate" is missing, which lands in the catch and shows
            // the loading error.
            if (jsonObject.getBoolean("needUpdate")){
                Intent intent = new Intent();
                // The action string is the value of Intent.ACTION_VIEW, so the system looks for an
                // app able to view the https address.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://downloads.example/server/app/api/client/apk/1");
                intent.setData(content_url);
                activity.context.startActivity(intent);
            }else {
                UiUtils.showToast(activity.context, activity.context.getString(R.string.already_new_version));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            UiUtils.showToast(activity.context, activity.context.getString(R.string.loading_error));
        }

    }
}
