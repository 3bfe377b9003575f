/*
 * Runs the screen where a user fills in and submits one report: a title, a description, photos,
 * videos, an anonymous flag and a location. onCreate reads the media type, builds the views and
 * both adapters, and loads any photos passed in the intent. It then wires the clicks, sets the
 * header for the report type and starts locating. The album, camera, previews and address picker
 * each go out through startActivityForResult. Their results come back through onActivityResult,
 * which rewrites an adapter's list or currentLocation according to the request code. Submitting
 * validates the text, runs the photo list through an ImageProcessTask when there is one, and then
 * sends everything in a single request.
 */
package com.dorvaza.cyqz.home.report.widget;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import lib.common.listener.PermissionDeniedListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.leau.utils.http.HttpHelper;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.config.Constants;
import com.dorvaza.cyqz.details.ItemClickListener;
import com.dorvaza.cyqz.details.adapter.AlbumAdapter;
import com.dorvaza.cyqz.details.adapter.BadgedAlbumAdapter;
import com.dorvaza.cyqz.details.albums.MediaItem;
import com.dorvaza.cyqz.home.drawer.map.LocationCallback;
import com.dorvaza.cyqz.home.drawer.map.LocationHelper;
import com.dorvaza.cyqz.photoActivity.PreviewActivity;
import com.dorvaza.cyqz.task.ImageProcessTask;
import com.dorvaza.cyqz.common.FileNameUtils;
import com.dorvaza.cyqz.common.ImageUtils;
import com.dorvaza.cyqz.common.PermissionCallback;
import com.dorvaza.cyqz.common.PermissionUtils;
import com.dorvaza.cyqz.common.StorageUtils;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.customview.PhotoSourceClickListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功能：上报编辑主界面
 */
public class ReportEditActivity extends AppCompatActivity implements
        View.OnClickListener,
        PermissionDeniedListener,
        PermissionCallback,
        ItemClickListener,
        LocationCallback,
        EasyPermissions.PermissionCallbacks {
    private EditText titleEdit;   //标题
    private EditText commentEdit; //描述

    private RecyclerView imageListView;

    protected GridLayoutManager imageLayoutManager;
    private AlbumAdapter imageAdapter;
    private AlbumAdapter videoAdapter;
    @BindView(R.id.anonymous_switch)
    Switch mAnonymousSwitch;

    private ImageView typeIcon;
    @BindView(R.id.video_listview)
    RecyclerView mVideoListView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title_text_view)
    TextView mTitleTV;
    private TextView submitBtn;

    private RelativeLayout addressLayout;
    private TextView addressTV;

    private LocationHelper locationHelper;
    /**
     * Set by a successful fix or by an address chosen in ReportAddressActivity, whichever arrives
     * last. While it is null, uploadReport sends zero coordinates and an empty address.
     */
    private BDLocation currentLocation;
    /**
     * The file the camera writes to. onPermissionResult chooses it and onActivityResult case 1
     * reads it back; it is null when external storage was not mounted.
     */
    private String capturePath;
    /**
     * Values 1 to 6 pick a header in setupReportType and a code in reportTypeCode. Any other value
     * keeps the layout's header and sends a null type.
     */
    private int reportType;
    protected GridLayoutManager videoLayoutManager;
    /**
     * Read from the intent with a default of 2. Only the value 2 makes readIntentExtras load the
     * photo list passed in.
     */
    private int mediaType;

    /**
     * Blocks a second submit: onClick sets it, and the validation failures in submitReport clear
     * it so the user can retry.
     */
    boolean submitting = false;
    Context context;
    Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_report_edit);
        ButterKnife.bind(this);
        mediaType = getIntent().getIntExtra("extra_image_or_video_type", 2);
        // initViews must run before readIntentExtras, which adds items to imageAdapter.
        // setupReportType runs last because it needs reportType from the intent and the header
        // views.
        initViews();
        readIntentExtras();
        bindListeners();
        setupReportType();
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_actionbar_back_white);
        // The back arrow finishes the activity directly instead of going through onBackPressed.
        mToolbar.setNavigationOnClickListener(new ReportEditFinishListener(this));
    }

    private void readIntentExtras() {
        reportType = getIntent().getIntExtra("extra_report_type", 0);
        if (mediaType == 2) {
            List<MediaItem> selItems = (List<MediaItem>) getIntent().getSerializableExtra("extra_albums_list");
            // A missing extra becomes an empty list, so addItems never receives null here.
            imageAdapter.addItems(selItems == null ? new ArrayList<MediaItem>(0) : selItems);
        }
    }

    private void initViews() {
        initToolbar();
        submitBtn = (TextView) findViewById(R.id.submit_txt_view);
        typeIcon = (ImageView) findViewById(R.id.type_icon_view);
        titleEdit = (EditText) findViewById(R.id.title_view);
        commentEdit = (EditText) findViewById(R.id.report_comment_view);

        imageListView = (RecyclerView) findViewById(R.id.report_image_listview);
        // Both the photo grid and the video grid use four columns.
        imageLayoutManager = new GridLayoutManager(context, 4);
        imageListView.setLayoutManager(imageLayoutManager);

        videoLayoutManager = new GridLayoutManager(context, 4);
        mVideoListView.setLayoutManager(videoLayoutManager);


        addressTV = (TextView) findViewById(R.id.address_view);
        addressLayout = (RelativeLayout) findViewById(R.id.address_layout);

        /*****上报选择图片列表的adapter start******/
        imageAdapter = new AlbumAdapter(
                context,
                R.layout.item_report_album,
                new ArrayList<MediaItem>(),
                new ReportThumbLoader(this),
                this,
                3);
        imageListView.setAdapter(imageAdapter);
        /*****上报选择图片列表的adapter end******/
        videoAdapter = new BadgedAlbumAdapter(
                context,
                R.layout.item_report_video,
                new ArrayList<MediaItem>(),
                new ReportThumbBinder(this),
                new ReportItemListener(this),
                1);
        mVideoListView.setAdapter(videoAdapter);
    }

    void onVideoItemClick(View view) {
        // View type 1 is the add cell, which asks for audio permission through
        // ReportVideoLauncher. Any other cell opens PreviewActivity on the whole video list, and
        // the list edited there returns under request code 20.
        int position = videoAdapter.getPosition(view);
        int itemViewType = videoAdapter.getItemViewType(position);
        if (itemViewType == 1) {
            PermissionUtils.requestAudioPermission(new ReportVideoLauncher(this));
        } else {
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putExtra("extra_current_position", position);
            intent.putExtra("extra_albums_list", (Serializable) videoAdapter.getItems());
            startActivityForResult(intent, 20);
        }
    }

    /**
     * Returns a MINI_KIND frame of the video at videoPath. It returns null for a null path or when
     * ThumbnailUtils cannot decode a frame.
     */
    Bitmap createThumbnail(String videoPath){
        Bitmap thumbnail = null;
        if (videoPath != null) {
            thumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        }
        return thumbnail;
    }
    /**
     * 绑定事件监听
     */
    private void bindListeners() {
        submitBtn.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
    }

    /**
     * 初始化一些界面
     */
    private void setupReportType() {
        switch (reportType) {
            case 1: // 儿童干儿
                typeIcon.setImageResource(R.drawable.ic_btn_report_child_abduction);
                mTitleTV.setText(R.string.child_abduction_title);
                break;
            case 2: // 犯罪嫌疑线索
                typeIcon.setImageResource(R.drawable.ic_btn_report_suspect);
                mTitleTV.setText(R.string.crime_suspects_title);
                break;
            case 3:  //老人走失
                typeIcon.setImageResource(R.drawable.ic_btn_report_elder_lost);
                mTitleTV.setText(R.string.elder_lost_title);
                break;
            case 4: // 交通事故
                typeIcon.setImageResource(R.drawable.ic_btn_report_trafic);
                mTitleTV.setText(R.string.accident_violation_title);
                break;
            case 5: // 拾遗报漏
                typeIcon.setImageResource(R.drawable.ic_btn_report_lost_find);
                mTitleTV.setText(R.string.lost_find_title);
                break;
            case 6: // 其他信息上报
                typeIcon.setImageResource(R.drawable.ic_report_other);
                mTitleTV.setText(R.string.other_report_title);
                break;
            // Any other type keeps the icon and title from the layout, but locating still starts
            // below.
            default:
                break;
        }
        // start locate
        locationHelper = new LocationHelper(this);
        // The result of locating arrives in onLocateSuccess or onLocateFail on this activity.
        locationHelper.setCallback(this);
        locationHelper.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view: // 返回上一页
                onBackPressed();
                break;
            case R.id.submit_txt_view: {
                // While submitting is true, further taps on submit do nothing.
                if (!submitting) {
                    submitting = true;
                    submitReport();
                }
                break;
            }
            case R.id.address_layout: {
                Intent addressIntent = new Intent(context, ReportAddressActivity.class);
                startActivityForResult(addressIntent, 21);
                // The address picker always opens. When there is no fix yet, the system location
                // settings open on top of it as well.
                if (currentLocation == null) { //定位没打开再定位
                    openLocationSettings();
                }
                break;
            }
            default:
                break;
        }
    }

    private void submitReport() {
        String title = titleEdit.getText().toString();
        // Both fields must be non-empty. Each failure shows a toast and clears submitting, so the
        // next tap can try again.
        if (TextUtils.isEmpty(title)) {
            UiUtils.showToast(context, getString(R.string.title_edit_empty_hint));
            submitting = false;
            return;
        }
        String comment = commentEdit.getText().toString();
        if (TextUtils.isEmpty(comment)) {
            UiUtils.showToast(context, getString(R.string.comment_edit_empty_hint));
            submitting = false;
            return;
        }

        progressDialog = UiUtils.createLoadingDialog(getString(R.string.report_submiting_hint), context, null);
        // Keyed by file name, so the path /a/b/c.png gives the key c.png. Two photos with the same
        // name leave only the later one in the map.
        final Map<String, File> imageFiles = new HashMap<>();
        List<MediaItem> items = imageAdapter.getItems();
        if (items != null && items.size() > 0) {
            // With photos, the upload waits for ImageProcessTask on the thread pool and uses the
            // list that task returns, not the adapter's list. Without photos, the upload runs at
            // once with an empty image map.
            new ImageProcessTask(items, new ImageProcessTask.Callback<List<MediaItem>>() {
                @Override
                public void onResult(List<MediaItem> t) {
                    if (t != null && t.size() > 0) {
                        for (MediaItem item : t) {
                            // Items without a displayName are left out of the upload.
                            if(item.displayName != null) {
                                File reportImageFile = new File(item.path);
                                imageFiles.put(item.path.substring(item.path.lastIndexOf("/") + 1, item.path.length()),reportImageFile);
                            }
                        }
                    }
                    uploadReport(title, comment, collectVideoFiles(), collectThumbnailFiles(), imageFiles);
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            uploadReport(title, comment, collectVideoFiles(), collectThumbnailFiles(), imageFiles);
        }
    }

    /**
     * Keys each named video by the part of its path after the last slash, so /v/clip.mp4 gives
     * clip.mp4. A path with no slash is used whole, because lastIndexOf returns -1 and the
     * substring then starts at 0.
     */
    final Map<String, File> collectVideoFiles() {
        Map<String, File> videoFiles = new HashMap<>();
        List<MediaItem> items = videoAdapter.getItems();
        if (items != null && items.size() > 0) {
            for (MediaItem item : items) {
                if(item.displayName != null) {
                    videoFiles.put(item.path.substring(item.path.lastIndexOf("/") + 1, item.path.length()), new File(item.path));
                }
            }
        }
        return videoFiles;
    }

    /**
     * For each named video, decodes a MINI_KIND frame, saves it as screen.png under the video
     * thumbnail directory, and maps that file name to the saved file. Frames are decoded
     * synchronously on whatever thread calls this method.
     */
    final Map<String, File> collectThumbnailFiles() {
        Map<String, File> thumbnailFiles = new HashMap<>();
        List<MediaItem> items = videoAdapter.getItems();
        if (items != null && items.size() > 0) {
            for (MediaItem item : items) {
                if(item.displayName != null) {
                    String videoPath = item.path;
                    String screenPath = Constants.getVideoThumbSavePath() + "screen.png";
                    ImageUtils.saveThumbnail(ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND), screenPath);
                    thumbnailFiles.put(screenPath.substring(screenPath.lastIndexOf("/") + 1, screenPath.length()), new File(screenPath));
                }
            }
        }
        return thumbnailFiles;
    }

    /**
     * Sends one request with the text parameters and three file maps, and hands the response to
     * ReportSubmitCallback. The user id comes from the application's current user.
     */
    final void uploadReport(String title, String comment,
                            Map<String, File> videoFilesMap, Map<String, File> thumbnailFilesMap, Map<String, File> imageFiles) {
        final int uid = MyApplication.getInstance().getCurrentUser().getId();
        HttpHelper.getInstance().url("https://service.example/server/cyqz/api/tipoff").addParam("type", reportTypeCode(reportType))
                .addParam("userId", String.valueOf(uid))
                .addParam("title", title)
                .addParam("comment", comment)
                .addParam("anonymous", String.valueOf(mAnonymousSwitch.isChecked()))
                .addParam("gpsX", String.valueOf(currentLocation == null ? 0 : currentLocation.getLatitude()))
                .addParam("gpsY", String.valueOf(currentLocation == null ? 0 : currentLocation.getLongitude()))
                .addParam("gpsAddr", currentLocation == null ? "" : addressTV.getText().toString().trim())
                .addFiles("videos", videoFilesMap)
                .addFiles("videosImg", thumbnailFilesMap)
                .addFiles("imgs", imageFiles)
                .build()
                .execute(new ReportSubmitCallback(this));
    }

    /**
     * Maps reportType 1 to 6 to two-digit strings, so 4 gives 04. Any other value returns null,
     * which is passed to addParam as it is.
     */
    private String reportTypeCode(int reportType) {
        String code = null;
        switch (reportType) {
            case 1: // 儿童干儿
                code = "01";
                break;
            case 2: // 犯罪嫌疑线索
                code = "02";
                break;
            case 3:  //老人走失
                code = "03";
                break;
            case 4: // 交通事故
                code = "04";
                break;
            case 5: // 拾遗报漏
                code = "05";
                break;
            case 6: // 其他信息上报
                code = "06";
                break;

            default:
                break;
        }
        return code;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatch incoming results here
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1 is the camera, 2 the album, 19 the photo preview, 20 the video preview,
        // 21 the address picker and 18 a returned video path. Cases 2, 19 and 20 replace the whole
        // list with the one returned, so removals made in those screens take effect.
        switch (requestCode) {
            // Camera capture. The result code is not checked; the photo is added only if a file
            // now exists at capturePath. capturePath is set in onPermissionResult, and stays null
            // when the camera had no output file.
            case 1: {
                if (capturePath == null) {
                    break;
                }
                File imageFile = new File(capturePath);
                if (imageFile.exists()) {
                    // The new photo is appended to the adapter's current list, which is then set
                    // back on the adapter.
                    List<MediaItem> items = imageAdapter.getItems();
                    MediaItem item = new MediaItem();
                    item.path = capturePath;
                    item.displayName = imageFile.getName();
                    items.add(item);
                    imageAdapter.setItems(items);
                }
                break;
            }
            case 2:
                if (resultCode == RESULT_OK) {
                    // data is read only when the result is RESULT_OK.
                    List<MediaItem> items = (List<MediaItem>) data.getSerializableExtra(
                            "extra_albums_list");
                    imageAdapter.setItems(items);
                }
                break;
            case 19:
                if (resultCode == RESULT_OK) {
                    List<MediaItem> items = (List<MediaItem>) data.getSerializableExtra(
                            "extra_albums_list");
                    imageAdapter.setItems(items);
                }
                break;
            case 20:
                if (resultCode == RESULT_OK) {
                    List<MediaItem> items = (List<MediaItem>) data.getSerializableExtra(
                            "extra_albums_list");
                    videoAdapter.setItems(items);
                }
                break;
            case 21: {
                if (resultCode == RESULT_OK) {
                    String address = data.getStringExtra("extra_location");
                    // The coordinates fall back to 0 when their extras are absent.
                    double lat = data.getDoubleExtra("extra_lat", 0);
                    double lon = data.getDoubleExtra("extra_lon", 0);
                    // An empty address leaves currentLocation and the label unchanged, even when
                    // the result is RESULT_OK.
                    if (!TextUtils.isEmpty(address)) {
                        // 地址选择了
                        if (currentLocation == null) {
                            // Created when no fix has arrived, so an address chosen by hand is
                            // enough for uploadReport to send coordinates.
                            currentLocation = new BDLocation();
                        }
                        currentLocation.setAddrStr(address);
                        currentLocation.setLatitude(lat);
                        currentLocation.setLongitude(lon);
                        addressTV.setText(address);
                    }
                }
                break;
            }
            case 18:
                if (resultCode == RESULT_OK) {
                    String videoPath = data.getStringExtra("extra_video_path");
                    File videoFile = new File(videoPath);
                    // Only a file that exists on disk is appended to the video list.
                    if (videoFile.exists()) {
                        List<MediaItem> items = videoAdapter.getItems();
                        MediaItem item = new MediaItem();
                        item.path = videoPath;
                        item.displayName = videoFile.getName();
                        item.index = 3;
                        items.add(item);
                        videoAdapter.setItems(items);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLocateStart() {
        Log.i("ReportEditActivity", "onLocateStart");
    }

    @Override
    public void onLocateSuccess(BDLocation bdLocation) {
        Log.i("ReportEditActivity", "onLocateOK");
        // A fix replaces currentLocation outright, including any address chosen earlier in
        // ReportAddressActivity.
        currentLocation = bdLocation;
        addressTV.setText(currentLocation.getAddrStr());
    }

    @Override
    public void onLocateFail() {
        // Only logs. currentLocation keeps its previous value, which may be null.
        Log.i("ReportEditActivity", "onLocateFail");
    }

    /**
     * Tries the location settings screen first and falls back to the general settings screen when
     * no activity handles it. If the fallback also fails, the error is only printed.
     * FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
     */
    private void openLocationSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick(View view) {
        int position = imageAdapter.getPosition(view);
        int itemViewType = imageAdapter.getItemViewType(position);
        // View type 1 is the add-photo cell. It offers the camera (a grant reaches
        // onPermissionResult with code 123) or the album (request code 2).
        if (itemViewType == 1) {
            PhotoSourceClickListener.show(this, this, view);
        } else {
            // The photo list edited in the preview returns under request code 19.
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putExtra("extra_current_position", position);
            intent.putExtra("extra_albums_list", (Serializable) imageAdapter.getItems());
            startActivityForResult(intent, 19);
        }
    }


    @Override
    public void onPermissionResult(int requestCode) {

        switch (requestCode) {
            case 123:
                Intent pickIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Reset first, so a path from an earlier capture is not reused when storage is no
                // longer mounted.
                capturePath = null;
                if (StorageUtils.isExternalStorageMounted()) {
                    capturePath = Constants.getDefaultImageSavePath()
                            + FileNameUtils.newFileName() + ".png";
                    // Without EXTRA_OUTPUT, the camera writes to no file here. capturePath then
                    // stays null, and case 1 adds nothing.
                    pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(capturePath)));
                }
                startActivityForResult(pickIntent, 1);
                break;
        }

    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 128 goes to a new ReportVideoLauncher. Every other code, including 123 for the
        // camera, goes to onPermissionResult.
        if (requestCode == 128) {
            new ReportVideoLauncher(this).onPermissionResult(requestCode);
        } else {
            onPermissionResult(requestCode);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        onPermissionDenied(requestCode, perms);
    }

}
