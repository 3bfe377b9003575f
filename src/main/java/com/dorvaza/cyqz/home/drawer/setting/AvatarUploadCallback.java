/*
 * Handles the server reply to an avatar upload started from MySettingsActivity. Both outcomes
 * dismiss the upload dialog if it is showing, and failure toasts the upload failure. On success it
 * toasts completion, stores the returned img URL as the current user's icon, and loads a resized
 * copy into the activity's avatar view. That image is circle-cropped, with the default user icon
 * as placeholder and error image.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import com.bumptech.glide.Glide;
import com.leau.utils.http.callback.RequestCallback;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.ApiUrls;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.customview.CircleCropTransform;

import org.json.JSONObject;

import com.leau.utils.http.RequestInfo;

class AvatarUploadCallback extends RequestCallback {
	final MySettingsActivity activity;

	AvatarUploadCallback(MySettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(RequestInfo requestInfo, Exception error) {
		UiUtils.showToast(activity.context, activity.getString(R.string.upload_fail));
		if (activity.uploadDialog != null && activity.uploadDialog.isShowing()) {
			activity.uploadDialog.dismiss();
		}
	}

	@Override
	public void onSuccess(String response) {
		if (activity.uploadDialog != null && activity.uploadDialog.isShowing()) {
			activity.uploadDialog.dismiss();
		}
		// The finish toast appears before parsing, so a malformed body shows the finish toast and
		// then the fail toast.
		UiUtils.showToast(activity.context, activity.getString(R.string.upload_finish));
		try {
			JSONObject jsonObject = new JSONObject(response);
			// The URL shown is resized with the avatar's width and height, while the URL stored on
			// the user is the unsized one.
			String imageName = ApiUrls.appendImageSize(jsonObject.optString("img"), activity.avatarWidth, activity.avatarHeight);
			// An absent "img" key throws here, so the stored icon is kept and the failure shown.
			String imgUrl = jsonObject.getString("img");
			MyApplication.getInstance().getCurrentUser().setIcon(imgUrl);
			// Loading through the application context ties the request to the application's
			// lifecycle rather than the activity's.
			Glide.with(MyApplication.getAppContext())
					.load(imageName)
					.transform(new CircleCropTransform(MyApplication.getAppContext()))
					.placeholder(R.drawable.user_icon)
					.error(R.drawable.user_icon)
					.crossFade()
					.into(activity.avatarIV);

		} catch (Exception e) {
			e.printStackTrace();
			UiUtils.showToast(activity.context, activity.getString(R.string.upload_fail));
		}
	}
}
