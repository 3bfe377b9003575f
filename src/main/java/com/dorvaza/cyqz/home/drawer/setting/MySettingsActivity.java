/*
 * Runs the settings screen: it shows the signed-in user's avatar, nickname, account and app
 * version, and routes taps on its rows to other screens or actions. Avatar changes pass through a
 * chain of results. The popup starts the camera (code 1) or the album (code 2); both results go to
 * ClipPhotoActivity (code 3), and a clipped file that exists is uploaded. The nickname screen
 * returns under code 4. Logout restarts at the splash screen, and the update row asks for storage
 * permission before the version check.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.leau.utils.http.HttpRequest;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.ApiUrls;
import com.dorvaza.cyqz.common.AppInfoUtils;
import com.dorvaza.cyqz.common.FileUtils;
import com.dorvaza.cyqz.common.PermissionCallback;
import com.dorvaza.cyqz.common.PermissionUtils;
import com.dorvaza.cyqz.common.PreferenceHelper;
import com.dorvaza.cyqz.common.StorageUtils;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.common.ValidationUtils;
import com.dorvaza.cyqz.customview.AvatarPopupWindow;
import com.dorvaza.cyqz.customview.CircleCropTransform;
import com.dorvaza.cyqz.details.albums.AlbumsActivity;
import com.dorvaza.cyqz.entity.UserInfo;
import com.dorvaza.cyqz.login.SplashActivity;
import com.fenrazo.mqtt.MqttManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class MySettingsActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, PermissionCallback {
    /**
     * Set to this in onCreate and used as the context for intents, the popup and the loading
     * dialog.
     */
    Context context;
    @BindView(R.id.clear_cache_btn)
    RelativeLayout clearCacheBtn;
    @BindView(R.id.logout_btn)
    Button logoutBtn;
    @BindView(R.id.tv_toolbar_title)
    public TextView mTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.txt_version_name)
    TextView mVersionName;
    @BindView(R.id.nick_name_btn)
    RelativeLayout nickNameBtn;
    @BindView(R.id.avatar_btn)
    RelativeLayout avatarBtn;
    @BindView(R.id.avatar_iv)
    ImageView avatarIV;
    @BindView(R.id.nickname_tv)
    TextView nickNameTV;
    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.update_btn)
    RelativeLayout mUpdateArea;
    @BindView(R.id.switch_msg)
    Switch receiveMsgSwitch;
    @BindView(R.id.myaccount_tv)
    TextView myAccountTV;
    @BindView(R.id.modify_pwd_btn)
    RelativeLayout modifyPwdBtn;

    /**
     * Avatar size in pixels from 56 dp, passed with the icon URL to ApiUrls.appendImageSize.
     */
    int avatarWidth;
    int avatarHeight;

    /**
     * Loading dialog shown while a clipped avatar uploads. It is built in case 3 of
     * onActivityResult with a DialogCancelListener.
     */
    Dialog uploadDialog;

    private LayoutInflater inflater;
    /**
     * Replaced each time the popup opens. openCamera and openAlbum dismiss it, so they rely on
     * showAvatarPopView having run first.
     */
    private AvatarPopupWindow avatarPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        setContentView(R.layout.activity_my_settings);
        // Must precede the setup calls below, which all use bound views.
        ButterKnife.bind(this);
        avatarWidth = UiUtils.dpToPx(56.0F);
        avatarHeight = UiUtils.dpToPx(56.0F);
        inflater = LayoutInflater.from(context);
        initToolbar();
        loadSettings();
        // Bound after loadSettings, so restoring the saved switch state does not fire
        // MessageSwitchListener.
        bindListeners();

        refreshUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshed on every resume so a name or avatar changed elsewhere shows on return.
        refreshUserInfo();
    }

    private void initToolbar(){
        setSupportActionBar(mToolbar);
        // The built-in title is hidden because mTitleTv shows the screen name.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        mToolbar.setNavigationOnClickListener(new SettingsFinishListener(this));
        mTitleTv.setText(getString(R.string.home_drawer_menu_setting_name));
    }

    private void loadSettings(){
        receiveMsgSwitch.setChecked(PreferenceHelper.getInstance().getBoolean("config_message_swich"));
    }

    private void bindListeners(){
        receiveMsgSwitch.setOnCheckedChangeListener(new MessageSwitchListener(this));
    }

    private void refreshUserInfo() {
        mVersionName.setText(AppInfoUtils.getVersionName());
        UserInfo user = MyApplication.getInstance().getCurrentUser();
        // With no signed-in user these views keep their current contents; the version label above
        // is still set.
        if(user != null) {
            // An empty icon skips loading, so avatarIV keeps its current image.
            if(!TextUtils.isEmpty(user.getIcon())) {
                // Glide shows default_head_img while loading and on error, and crops the sized
                // image to a circle.
                Glide.with(MyApplication.getAppContext()).load(ApiUrls.appendImageSize(user.getIcon(), avatarWidth, avatarHeight))
                        .transform(new CircleCropTransform(MyApplication.getAppContext()))
                        .placeholder(R.drawable.default_head_img)
                        .error(R.drawable.default_head_img)
                        .crossFade()
                        .into(avatarIV);
            }

            nickNameTV.setText(user.getNickName());
            myAccountTV.setText(user.getMobileNum());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.avatar_btn)
    void showAvatarPopView(){
        View view = inflater.inflate(R.layout.popup_list, null);
        TextView mAlbumTV = (TextView) ButterKnife.findById(view, R.id.tv_select_one);
        mAlbumTV.setOnClickListener(new OpenAlbumClickListener(this));
        TextView mCameraTV = (TextView) ButterKnife.findById(view, R.id.tv_select_two);
        mCameraTV.setOnClickListener(new OpenCameraClickListener(this));

        // A new popup is built on every tap and stored in avatarPopup for the open methods to
        // dismiss.
        avatarPopup = new AvatarPopupWindow(context, parent, view);
        avatarPopup.show();
    }

    final void openCamera() {
        // With camera permission the capture starts at once. Otherwise EasyPermissions asks under
        // code 123, and onPermissionsGranted calls this method again; the popup stays open
        // meanwhile.
        if(EasyPermissions.hasPermissions(MyApplication.getAppContext(), Manifest.permission.CAMERA)) {
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (StorageUtils.isExternalStorageMounted()) {
                // The photo goes to avatar.jpg at the external storage root, the same path case 1
                // of onActivityResult reads. Without mounted storage no output file is set.
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/avatar.jpg")));
            }
            startActivityForResult(openCameraIntent, 1);
            avatarPopup.dismiss();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_denied_notice), 123, Manifest.permission.CAMERA);
        }
    }
    final void openAlbum() {
        Intent intent = new Intent(this, AlbumsActivity.class);
        // The album screen gets an AlbumPickerListener, which returns the picked path as
        // extra_file_name, read back in case 2.
        intent.putExtra("extra_image_for_what", new AlbumPickerListener());
        startActivityForResult(intent, 2);
        avatarPopup.dismiss();
    }

    @OnClick(R.id.nick_name_btn)
    void goNicknameActivity(){
        Intent nicknameIntent = new Intent(context, ModifyNicknameActivity.class);
        // The current label is passed as the starting nickname; the edited name comes back under
        // code 4.
        nicknameIntent.putExtra("extra_nick_name", nickNameTV.getText().toString());
        startActivityForResult(nicknameIntent, 4);
    }

    @OnClick(R.id.modify_pwd_btn)
    void goModifyPwdActivity(){
        Intent intent = new Intent(context, ModifyPwdActivity.class);
        // Started without a request code, so nothing on this screen updates when the password
        // changes.
        startActivity(intent);
    }

    @OnClick(R.id.logout_btn)
    void logout(){
        // Launch type 1 is passed to SplashActivity. CLEAR_TOP removes any activities above an
        // existing SplashActivity before this screen finishes.
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("extra_launch_type", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

        // Session state is cleared after the screen change starts: the user is dropped, auto login
        // is turned off and the MQTT connection is closed.
        MyApplication.getInstance().clearCurrentUser();
        PreferenceHelper.getInstance().putBoolean("auto_login_app", false);
        MqttManager.getInstance().disconnect();
        // Only a hint to the runtime; a collection may not happen.
        System.gc();
    }

    @OnClick(R.id.update_btn)
    void downLoadNew() {
        // This activity is the PermissionCallback, and its onPermissionResult starts the version
        // check.
        PermissionUtils.requestReadStoragePermission(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            // A cancelled capture opens nothing, so an older avatar.jpg is not clipped again.
            case 1:
                if (resultCode != RESULT_OK) {
                    break;
                }
                // After an OK result with a missing photo file, nothing starts. Unmounted storage
                // shows the camera-privilege toast instead.
                if (StorageUtils.isExternalStorageMounted()) {
                    String fileName = Environment.getExternalStorageDirectory() + "/avatar.jpg";
                    if(FileUtils.fileExists(fileName)) {
                        startClipPhoto(this, fileName, true);
                    }
                }else {
                    Toast.makeText(this, getString(R.string.camera_privilege_not_authorized), Toast.LENGTH_LONG).show();
                }
                break;

            case 2:
                // The returned intent decides the source. A bitmap under data is clipped from
                // bytes; otherwise the path in extra_file_name is used; otherwise the content URI
                // is resolved to a path.
                if(data != null) {
                    Bitmap bitmap = data.getParcelableExtra("data");
                    if(bitmap != null){
                        startClipPhoto(this, bitmap);
                        break;
                    }

                    String fileName = data.getStringExtra("extra_file_name");
                    // An empty name falls back to the intent's URI; with no URI nothing is
                    // clipped.
                    if(ValidationUtils.isEmptyString(fileName)) {
                        Uri uri = data.getData();
                        if (uri == null) {
                            break;
                        }

                        String[] proj = {MediaStore.Images.Media.DATA,
                                MediaStore.Images.Media.DISPLAY_NAME,
                                MediaStore.Images.Media.SIZE};
                        Cursor cursor = this.getContentResolver().query(uri, proj, null, null, null);

                        // The first projected column is DATA, the file path.
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                fileName = cursor.getString(0);
                            }
                            cursor.close();
                        }
                    }
                    startClipPhoto(this, fileName, false);
                }
                break;

            case 3:
                // An OK clip carries extra_avatar. The upload starts only if that file exists,
                // behind the loading dialog.
                if(resultCode == RESULT_OK){
                    if(data != null) {
                        String fileName = data.getStringExtra("extra_avatar");
                        File avatarFile = new File(fileName);
                        if (avatarFile.exists()) {
                            uploadDialog = UiUtils.createLoadingDialog(getString(R.string.uploading_tips), context, new DialogCancelListener(this));

                            Map<String, File> files = new HashMap<>();
                            // The map is keyed by the file's own name and sent under the file
                            // field in uploadAvatar.
                            files.put(avatarFile.getName(), avatarFile);
                            // A signed-in user is needed here, since the upload sends the current
                            // user's id.
                            uploadAvatar(MyApplication.getInstance().getCurrentUser().getId(), files);
                        }
                    }
                } else if(resultCode == 1){
                    // The clip screen asked to take the picture again
                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    if(StorageUtils.isExternalStorageMounted()) {
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/avatar.jpg")));
                    }
                    // Restarts the camera under code 1, so the new photo again passes through case
                    // 1 and back to clipping.
                    startActivityForResult(openCameraIntent, 1);
                }
                break;

            case 4:
                if(resultCode == RESULT_OK){
                    // NicknameUpdateCallback sets RESULT_OK only with an intent holding
                    // extra_nick_name, so data is read without a null check. Both the user object
                    // and the label take the new name.
                    String nickName = data.getStringExtra("extra_nick_name");
                    MyApplication.getInstance().getCurrentUser().setNickName(nickName);
                    nickNameTV.setText(nickName);
                }
                break;
        }
    }

    /**
     * Posts the user id as a parameter and the file map under the file field; AvatarUploadCallback
     * receives the reply.
     */
    private void uploadAvatar(int userId, Map<String, File> files){
        HttpRequest.post().url("https://app-server.example/server/cyqz/api/users/icon")
                .addParam("userId", String.valueOf(userId))
                .addFiles("file", files)
                .build()
                .execute(new AvatarUploadCallback(this));
    }

    /**
     * Both overloads use request code 3, so every clip result lands in case 3.
     */
    public void startClipPhoto(Activity activity, String fileName, boolean fromCamera){
        Intent clipPhotoIntent = new Intent(activity, ClipPhotoActivity.class);
        clipPhotoIntent.putExtra("extra_file_name", fileName);
        // Only the camera's own photo is deleted and taken again when the clip is cancelled.
        clipPhotoIntent.putExtra("extra_from_camera", fromCamera);
        activity.startActivityForResult(clipPhotoIntent, 3);
    }

    public void startClipPhoto(Activity activity, Bitmap bitmap){
        Intent clipPhotoIntent = new Intent(activity, ClipPhotoActivity.class);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect. The bytes travel in the intent
        // under data.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        clipPhotoIntent.putExtra("data", bytes);
        activity.startActivityForResult(clipPhotoIntent, 3);
    }

    @Override
    public void onPermissionResult(int requestCode){
        // The installed version code goes into the check URL, and AppUpdateCheckCallback handles
        // the reply.
        String version = AppInfoUtils.getVersionCode();
        HttpRequest.get().url(ApiUrls.versionCheckUrl(version))
                .build()
                .execute(new AppUpdateCheckCallback(this));
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 123 is the camera request from openCamera. Any other granted code runs the version
        // check.
        if (requestCode == 123) {
            openCamera();
        } else {
            onPermissionResult(requestCode);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
