/*
 * Requests runtime permissions. Location, phone state and external storage are requested together
 * through the platform call on API 23 and above. Camera, audio plus camera, and read storage go
 * through EasyPermissions. When the permissions are already held, the callback runs at once with
 * the request code; otherwise the request is made and this class does not invoke the callback.
 */
package com.dorvaza.cyqz.common;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.dorvaza.cyqz.ActivityHolder;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionUtils {


    @TargetApi(23)
    public static void requestBasePermissions(@NonNull Activity context) {
        // Below API 23 nothing is requested, since those permissions are granted at install time.
        // If any of the three is missing, all three are requested together under code 127.
        if (StorageUtils.getSdkVersion() >= 23) {
            String[] permissions = {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if ((context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    || (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
                    || (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                context.requestPermissions(permissions, 127);
            }
        }
    }


    public static void requestCameraPermission(PermissionCallback callback) {
        // The request and its rationale text use the Activity from ActivityHolder, so one must be
        // held. The permission check uses the application context.
        Activity activity = ActivityHolder.getInstance().getActivity();
        String perm = Manifest.permission.CAMERA;
        if (EasyPermissions.hasPermissions(MyApplication.getAppContext(), perm)) {
            callback.onPermissionResult(123);
        } else {
            EasyPermissions.requestPermissions(activity,
                    activity.getResources().getString(R.string.rationale_camera),
                    123, perm);
        }
    }


    public static void requestAudioPermission(PermissionCallback callback) {
        Activity activity = ActivityHolder.getInstance().getActivity();
        String audioPermission = Manifest.permission.RECORD_AUDIO;//录音
        // Both RECORD_AUDIO and CAMERA must be granted for the immediate callback; otherwise both
        // are requested under code 128.
        if (EasyPermissions.hasPermissions(MyApplication.getAppContext(), audioPermission, Manifest.permission.CAMERA)) {
            callback.onPermissionResult(128);
        } else {
            EasyPermissions.requestPermissions(activity,
                    activity.getResources().getString(R.string.rationale_audio),
                    128, audioPermission, Manifest.permission.CAMERA);
        }

    }

    public static void requestReadStoragePermission(Activity reqActivity, PermissionCallback callback) {
        // Same check-then-request pattern, using the caller's activity and code 125.
        Activity context = reqActivity;
        String storagePermission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (EasyPermissions.hasPermissions(context, storagePermission)) {
            callback.onPermissionResult(125);
        } else {
            EasyPermissions.requestPermissions(context, reqActivity.getString(R.string.rationale_read_storage),
                    125, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }
}
