/*
 * Checks that a camera permission request made from the settings screen's avatar popup comes back
 * to that screen. The camera choice must ask for CAMERA with request code 123 through the system
 * dialog. A denied result must start nothing, and a granted result must start the image capture.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.Manifest;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import com.dorvaza.cyqz.AppTestCase;
import com.dorvaza.cyqz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The permission the system dialog asks for reaches the screen that asked (EasyPermissions' callbacks). */
public class CameraPermissionTest extends AppTestCase {

    @Test
    public void cameraAllowedInTheSystemDialogOpensTheCamera() {
        // The settings screen is opened for a signed-in user.
        signIn();
        MySettingsActivity settings = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
        // The avatar row opens a popup; its tv_select_two choice is the one that needs the camera.
        settings.avatarBtn.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_select_two).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        assertEquals(123, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // the system's permission dialog
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(settings).getNextStartedActivityForResult().intent.getAction());

        // A denial must not start any further activity.
        settings.onRequestPermissionsResult(123, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(settings).getNextStartedActivityForResult());

        // The shadow application grants CAMERA before the granted result is delivered, so a check
        // of the real permission state agrees with the result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        settings.onRequestPermissionsResult(123, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(settings).getNextStartedActivityForResult().intent.getAction());
    }
}
