package com.dorvaza.cyqz.customview;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.PermissionCallback;
import com.dorvaza.cyqz.common.PermissionUtils;
import com.dorvaza.cyqz.details.albums.AlbumsActivity;

/**
 * The add-photo cell's two choices, in the avatar's popup: choosing from the album starts
 * AlbumsActivity without a handler (request code 2, the picks come back as "extra_albums_list"),
 * taking a photo asks for the camera (a grant reaches onPermissionResult with code 123).
 */
public class PhotoSourceClickListener implements View.OnClickListener {
    final Activity activity;
    final PermissionCallback callback;
    AvatarPopupWindow popup;

    PhotoSourceClickListener(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Shows the choices over the bottom of the window that holds the add-photo cell.
     */
    public static void show(Activity activity, PermissionCallback callback, View cell) {
        // One listener serves both rows and onClick tells them apart by view id, so any id other
        // than tv_select_one counts as the camera choice.
        PhotoSourceClickListener listener = new PhotoSourceClickListener(activity, callback);
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_list, null);
        view.findViewById(R.id.tv_select_one).setOnClickListener(listener);
        view.findViewById(R.id.tv_select_two).setOnClickListener(listener);
        // popup is set before the window is shown, so a click always finds one to dismiss.
        listener.popup = new AvatarPopupWindow(activity, cell, view);
        listener.popup.show();
    }

    @Override
    public void onClick(View v) {
        // The popup closes first, whichever row was tapped.
        popup.dismiss();
        if (v.getId() == R.id.tv_select_one) {
            activity.startActivityForResult(new Intent(activity, AlbumsActivity.class), 2);
        } else {
            PermissionUtils.requestCameraPermission(callback);
        }
    }
}
