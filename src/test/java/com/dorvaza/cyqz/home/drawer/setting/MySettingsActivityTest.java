/*
 * Robolectric tests for MySettingsActivity and the screens it starts: nickname, password, avatar
 * cropping, update check, logout and login, all against the fake server store. Each test signs in
 * first, then drives the screens by clicking views. Results from a started screen are handed back
 * by hand with receiveResult, so the order of these calls follows the real flow. Helpers take a
 * camera or album photo, confirm or cancel the crop, and follow splash to login. A Glide check
 * reads the request stored as an ImageView's tag. server.failing and a system property change the
 * fake backend's answers.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.request.GenericRequest;
import com.dorvaza.cyqz.AppTestCase;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.PreferenceHelper;
import com.dorvaza.cyqz.common.SecretCipher;
import com.dorvaza.cyqz.details.albums.AlbumsActivity;
import com.dorvaza.cyqz.home.HomeActivity;
import com.dorvaza.cyqz.login.LoginActivity;
import com.dorvaza.cyqz.login.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MySettingsActivityTest extends AppTestCase {

    /**
     * The avatar URL of the seeded user. shown() expects the loaded URL to be this one followed by
     * "&" and more query parameters.
     */
    private static final String SEED_ICON = "http://img.example/images/avatar1.png?v=1";

    /**
     * Runs before every test. Setting first_start_app keeps the splash flow away from the guide.
     */
    @Before
    public void signedIn() {
        signIn();
        // not the app's first start (that one shows the guide)
        PreferenceHelper.getInstance().putBoolean("first_start_app", true);
    }

    @Test
    public void showsAvatarNicknamePhoneAndVersion() throws Exception {
        // Nickname, phone and version come from the seeded user 1 and the app build; the avatar
        // check polls until Glide has loaded the seed icon.
        MySettingsActivity settings = open();
        assertEquals("张三", settings.nickNameTV.getText().toString());
        assertEquals("13800000001", settings.myAccountTV.getText().toString());
        assertEquals("1.0", settings.mVersionName.getText().toString());
        waitFor(() -> shown(settings.avatarIV, SEED_ICON));
    }

    /** Takes the avatar photo with the camera; gives the file it was written to. */
    private File takePhoto(MySettingsActivity settings, int colour) throws Exception {
        // CAMERA is granted and external storage is mounted so that the camera choice goes
        // straight to the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent camera = pick(settings, R.id.tv_select_two);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app writes its photo where EXTRA_OUTPUT says
        File taken = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        writePhoto(taken, colour);
        // The result data is null because the photo reaches the app through the file named in
        // EXTRA_OUTPUT.
        shadowOf(settings).receiveResult(camera, Activity.RESULT_OK, null);
        return taken;
    }

    @Test
    public void changesAvatarFromCameraThroughTheCropScreen() throws Exception {
        MySettingsActivity settings = open();
        takePhoto(settings, Color.RED);
        clipAndSeeUploaded(settings, Color.RED);
    }

    @Test
    public void changesAvatarFromAlbumThroughTheCropScreen() throws Exception {
        MySettingsActivity settings = open();
        // The album choice starts AlbumsActivity. Its result carries the picked file path under
        // extra_file_name.
        Intent album = pick(settings, R.id.tv_select_one);
        assertEquals(AlbumsActivity.class.getName(), album.getComponent().getClassName());
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "IMG_0001.jpg");
        writePhoto(photo, Color.BLUE);
        // what the album hands back for this request (AlbumPickerListener)
        shadowOf(settings).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("extra_file_name", photo.getPath()));
        clipAndSeeUploaded(settings, Color.BLUE);
    }

    @Test
    public void cancellingTheCropRetakesACameraPhotoAndKeepsAnAlbumPicture() throws Exception {
        MySettingsActivity settings = open();
        File taken = takePhoto(settings, Color.RED);
        // Cancelling the crop of a camera photo empties that file and starts a new capture at
        // once.
        crop(settings, R.id.btn_cancel);
        // the photo is gone: Android makes the new capture's file:// output afresh, empty
        assertEquals(0, taken.length());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(settings).getNextStartedActivityForResult().intent.getAction());

        Intent album = pick(settings, R.id.tv_select_one);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "IMG_0001.jpg");
        writePhoto(photo, Color.BLUE);
        shadowOf(settings).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("extra_file_name", photo.getPath()));
        // Cancelling the crop of an album picture leaves the file in place and starts nothing.
        crop(settings, R.id.btn_cancel);
        assertTrue(photo.exists());
        assertNull(shadowOf(settings).getNextStartedActivityForResult());
    }

    @Test
    public void changesNicknameAndRefusesAnEmptyOne() throws Exception {
        MySettingsActivity settings = open();
        // The nickname screen is built from the very intent the settings screen started, so it
        // receives the current nickname.
        settings.nickNameBtn.performClick();
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        ModifyNicknameActivity screen = Robolectric.buildActivity(ModifyNicknameActivity.class, request).setup().get();
        EditText nickname = (EditText) screen.findViewById(R.id.et_nickname);
        assertEquals("张三", nickname.getText().toString());
        // Confirm stays disabled while the nickname is unchanged.
        assertFalse(screen.confirmButton.isEnabled());

        // A blank nickname shows notify_enter_nickname and keeps the screen open.
        nickname.setText(" ");
        screen.confirmButton.performClick();
        assertEquals(text(R.string.notify_enter_nickname), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        nickname.setText("李四");
        screen.confirmButton.performClick();
        waitFor(screen::isFinishing);
        // Hands the nickname screen's result back to settings, which then shows the new name. The
        // server's user row is updated too.
        shadowOf(settings).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("李四", settings.nickNameTV.getText().toString());
        assertEquals("李四", user().get("nickName"));
    }

    @Test
    public void changesPasswordThenTheNewOneLogsIn() throws Exception {
        MySettingsActivity settings = open();
        settings.modifyPwdBtn.performClick();
        ModifyPwdActivity screen = Robolectric.buildActivity(ModifyPwdActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertFalse(screen.submitButton.isEnabled());

        // Different new and confirm passwords still enable submit, but submitting shows
        // PASSWORD_NOT_SAME.
        fill(screen, "123456", "abcdef", "abcdeg");
        assertTrue(screen.submitButton.isEnabled());
        screen.submitButton.performClick();
        assertEquals(text(R.string.PASSWORD_NOT_SAME), ShadowToast.getTextOfLatestToast());

        // A wrong old password gives modify_password_error, and the stored password stays
        // "123456".
        fill(screen, "654321", "abcdef", "abcdef");
        screen.submitButton.performClick();
        waitFor(() -> text(R.string.modify_password_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", user().get("pwd"));

        fill(screen, "123456", "abcdef", "abcdef");
        screen.submitButton.performClick();
        waitFor(screen::isFinishing);
        assertEquals(text(R.string.modify_pwd_success), ShadowToast.getTextOfLatestToast());
        assertEquals("abcdef", user().get("pwd"));
        // The saved login password is stored encrypted: it does not contain the plain text, and
        // SecretCipher.decrypt returns it.
        String saved = PreferenceHelper.getInstance().getString("last_login_user_pwd");
        assertFalse(saved.contains("abcdef"));
        assertEquals("abcdef", SecretCipher.decrypt(saved));

        // After the change the app goes through splash to login, where the new password reaches
        // HomeActivity.
        LoginActivity login = loginScreenAfter(shadowOf(screen).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abcdef");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checksForUpdate() throws Exception {
        // READ_EXTERNAL_STORAGE is granted so the update check runs; with the default version the
        // server reports no newer one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MySettingsActivity settings = open();
        settings.mUpdateArea.performClick();
        waitFor(() -> text(R.string.already_new_version).equals(ShadowToast.getTextOfLatestToast()));

        // Raises the fake server's latest version to 2. The finally block clears it even if the
        // wait fails, so other tests see the default.
        System.setProperty("cyqz.latest.version", "2");
        try {
            settings.mUpdateArea.performClick();
            waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        } finally {
            System.clearProperty("cyqz.latest.version");
        }
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The newer version is offered as an ACTION_VIEW intent for the download URL.
        assertEquals("https://downloads.example/server/app/api/client/apk/1", download.getDataString());
    }

    @Test
    public void logsOutToLoginWithNoAutoLoginOnTheNextStart() throws Exception {
        MySettingsActivity settings = open();
        // Logout finishes the screen at once and turns auto_login_app off, so a fresh splash goes
        // to login instead of signing in again.
        settings.logoutBtn.performClick();
        assertTrue(settings.isFinishing());
        assertFalse(PreferenceHelper.getInstance().getBoolean("auto_login_app"));
        loginScreenAfter(shadowOf(settings).getNextStartedActivity());

        SplashActivity nextStart = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(nextStart::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(nextStart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backendDownGivesTheAppsMessages() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // With the backend down each screen shows its own message, and the nickname and password
        // screens stay open.
        server.failing = true;
        MySettingsActivity settings = open();
        settings.mUpdateArea.performClick();
        waitFor(() -> text(R.string.loading_error).equals(ShadowToast.getTextOfLatestToast()));

        // Built directly with extra_nick_name, because the settings screen is not involved here.
        ModifyNicknameActivity nickname = Robolectric.buildActivity(ModifyNicknameActivity.class,
                new Intent().putExtra("extra_nick_name", "张三")).setup().get();
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("李四");
        nickname.confirmButton.performClick();
        waitFor(() -> text(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(nickname.isFinishing());

        ModifyPwdActivity pwd = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        fill(pwd, "123456", "abcdef", "abcdef");
        pwd.submitButton.performClick();
        waitFor(() -> text(R.string.modify_password_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pwd.isFinishing());
    }

    private MySettingsActivity open() {
        return Robolectric.buildActivity(MySettingsActivity.class).setup().get();
    }

    /** Taps the avatar row, then one choice of the popup; gives the screen it starts. */
    private Intent pick(MySettingsActivity settings, int choice) {
        // Clicks the popup choice and returns the intent that was started for a result.
        settings.avatarBtn.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
        return shadowOf(settings).getNextStartedActivityForResult().intent;
    }

    /** Taps the given button of the crop screen the settings screen started and hands its result back. */
    private void crop(MySettingsActivity settings, int button) {
        // The crop screen must be the next activity started for a result. Its result code and
        // intent are passed to settings as the system would.
        Intent clip = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(ClipPhotoActivity.class.getName(), clip.getComponent().getClassName());
        ClipPhotoActivity clipper = Robolectric.buildActivity(ClipPhotoActivity.class, clip).setup().get();
        clipper.findViewById(button).performClick();
        assertTrue(clipper.isFinishing());
        shadowOf(settings).receiveResult(clip, shadowOf(clipper).getResultCode(), shadowOf(clipper).getResultIntent());
    }

    /** Confirms the crop screen the settings screen started, hands its result back, waits for the upload. */
    private void clipAndSeeUploaded(MySettingsActivity settings, int colour) throws Exception {
        crop(settings, R.id.btn_ok);
        // Waits until the server has a new icon and Glide has shown that URL in the avatar.
        waitFor(() -> !SEED_ICON.equals(user().get("icon")) && shown(settings.avatarIV, (String) user().get("icon")));
        assertEquals(text(R.string.upload_finish), ShadowToast.getTextOfLatestToast());
        String icon = (String) user().get("icon");
        assertEquals(icon, MyApplication.getInstance().getCurrentUser().getIcon());
        // the square cut from the photo is what was uploaded
        byte[] uploaded = server.store.files.get(icon.replaceAll(".*/images/|\\?.*", ""));
        Bitmap avatar = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The 400x300 photo must come back as a square larger than 100 px.
        assertTrue(avatar.getWidth() == avatar.getHeight() && avatar.getWidth() > 100);
        int centre = avatar.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2);
        // The centre pixel is compared on its red and blue channels with a total tolerance of 16,
        // which allows for JPEG loss.
        assertTrue(Math.abs(Color.red(centre) - Color.red(colour)) + Math.abs(Color.blue(centre) - Color.blue(colour)) < 16);
    }

    /** The splash screen started with the given intent goes on to the login screen. */
    private LoginActivity loginScreenAfter(Intent splash) throws Exception {
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Launch type 1 is expected; a missing extra would read as 0 and fail.
        assertEquals(1, splash.getIntExtra("extra_launch_type", 0));
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        waitFor(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private static void fill(ModifyPwdActivity screen, String old, String fresh, String confirm) throws Exception {
        screen.oldPwdEdit.setText(old);
        screen.newPwdEdit.setText(fresh);
        screen.confirmPwdEdit.setText(confirm);
        waitFor(() -> true);
    }

    private Map<String, Object> user() {
        // The signed-in user is id 1 in the fake store.
        return server.store.find(server.store.users, "id", 1);
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void writePhoto(File file, int colour) throws Exception {
        // A solid 400x300 image in the given colour, saved as JPEG at quality 90.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Glide has finished loading the image of this URL into the view (its request is the view's tag). */
    private static boolean shown(ImageView view, String url) throws Exception {
        // Glide keeps its request as the view's tag. No request, or one not yet complete, counts
        // as not shown.
        if (!(view.getTag() instanceof GenericRequest) || !((GenericRequest) view.getTag()).isComplete()) {
            return false;
        }
        // Reads the request's model by reflection. It must start with url + "&", meaning the given
        // URL with further query parameters appended.
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(view.getTag())).startsWith(url + "&");
    }

}
