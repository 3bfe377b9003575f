/*
 * Tests the tip-off report flow screen by screen: choosing a type, filling in the edit screen,
 * adding photos through the camera intent, adding a video, picking a place on the map, and
 * submitting to the stub server. Each activity is built by Robolectric from the intent the
 * previous one started. Results are handed back with `receiveResult` and that same intent, so
 * every test drives the flow without a real second activity running. Before each test, the user is
 * signed in, camera and microphone are granted, and external storage is mounted. Submitted rows
 * and uploaded files land in `server.store`, which the tests read to check what was sent. `open`,
 * `takePhoto`, `startCamera` and `pickPlace` are the shared steps the tests chain together.
 */
package com.dorvaza.cyqz.home.report.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.dorvaza.cyqz.AppTestCase;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.config.Constants;
import com.dorvaza.cyqz.home.drawer.myreport.widget.MyReportActivity;
import com.dorvaza.cyqz.home.report.video.VideoRecordActivityTest;
import com.dorvaza.cyqz.photoActivity.PreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportActivityTest extends AppTestCase {

    /**
     * The address the place picker hands back. The tests expect it to reach the stored row, the
     * edit screen and My tip-offs unchanged.
     */
    private static final String HOSPITAL = "杭州市上城区浣纱路261号";

    @Before
    public void allowCameraAndMicrophone() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The camera intent is only given an output file while storage is mounted.
        // `aCameraWithoutStorageAddsNoPhoto` changes this state part-way through.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The edit screen for a type, once its own location fix has filled in the address. */
    private static ReportEditActivity open(int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportEditActivity.class).putExtra("extra_report_type", type);
        ReportEditActivity activity = Robolectric.buildActivity(ReportEditActivity.class, intent).setup().get();
        // The address arrives after the screen is set up. Waiting for it keeps that first fill
        // from overwriting an address a test picks later.
        waitFor(() -> text(activity, R.id.address_view).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity activity, int id) {
        // Runs pending main-thread work first, so adapter changes from an earlier result are
        // applied before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) activity.findViewById(id);
    }

    /** Taps the add-photo cell and takes a photo; the camera saves a seed picture into the file it was given. */
    private static void takePhoto(ReportEditActivity activity, String seed) throws Exception {
        Thread.sleep(2); // each photo is named by the time it is taken
        Intent capture = startCamera(activity);
        // The camera writes to the file named by `EXTRA_OUTPUT`. The test reads that Uri's path to
        // know where to put the picture.
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // `REPLACE_EXISTING` lets the copy succeed even when the app has already created the
        // output file.
        Files.copy(Store.DATA.resolve("images").resolve(seed), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The result carries no data intent, as a camera that was given `EXTRA_OUTPUT` returns
        // none, so the app has to find the photo through its own file.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** Taps the add-photo cell, then the camera; gives the camera's intent. */
    private static Intent startCamera(ReportEditActivity activity) {
        RecyclerView photos = list(activity, R.id.report_image_listview);
        // The add-photo cell is always last, after any photos already taken.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        // The second option of the popup that the add-photo cell opens is the camera.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_select_two).performClick();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void aCameraWithoutStorageAddsNoPhoto() throws Exception {
        ReportEditActivity activity = open(5);
        takePhoto(activity, "case1.png");
        // Storage is unmounted only after one photo is in, so the count below shows that no second
        // photo is added.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Intent capture = startCamera(activity);
        // Without storage the intent has no output file, so a successful camera result has nothing
        // to add.
        assertFalse(capture.hasExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        // Two cells: the first photo plus the add-photo cell.
        assertEquals(2, list(activity, R.id.report_image_listview).getAdapter().getItemCount());
    }

    @Test
    public void choosingATypeShowsItsTitleAndIconOnTheEditScreen() {
        // Each row holds the chooser button, the title string the edit screen should show, and the
        // icon resource it should load.
        int[][] types = {
                {R.id.btn_child_abduction, R.string.child_abduction_title, R.drawable.ic_btn_report_child_abduction},
                {R.id.btn_suspect, R.string.crime_suspects_title, R.drawable.ic_btn_report_suspect},
                {R.id.btn_elder_lost, R.string.elder_lost_title, R.drawable.ic_btn_report_elder_lost},
                {R.id.btn_accident_violation, R.string.accident_violation_title, R.drawable.ic_btn_report_trafic},
                {R.id.btn_lost_find, R.string.lost_find_title, R.drawable.ic_btn_report_lost_find},
                {R.id.btn_other_report, R.string.other_report_title, R.drawable.ic_report_other}};
        for (int[] type : types) {
            // A new chooser is built for each type, because a tap finishes the chooser.
            ReportActivity chooser = Robolectric.buildActivity(ReportActivity.class).setup().get();
            chooser.findViewById(type[0]).performClick();
            assertTrue(chooser.isFinishing());
            ReportEditActivity edit = Robolectric.buildActivity(ReportEditActivity.class,
                    shadowOf(chooser).getNextStartedActivity()).setup().get();
            assertEquals(edit.getString(type[1]), edit.mTitleTV.getText().toString());
            ImageView icon = (ImageView) edit.findViewById(R.id.type_icon_view);
            // `getCreatedFromResId` gives the resource the drawable was loaded from, so the icon
            // is compared by resource id.
            assertEquals(type[2], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void sendsATipoffWithPhotosVideoAndPickedPlaceAnonymously() throws Exception {
        ReportEditActivity activity = open(1);
        ((EditText) activity.findViewById(R.id.title_view)).setText("路口有人拐卖儿童");
        ((EditText) activity.findViewById(R.id.report_comment_view)).setText("一名男子抱着哭闹的孩子上了白色面包车。");
        takePhoto(activity, "case1.png");
        takePhoto(activity, "case2.png");
        // Three cells: two photos plus the add-photo cell.
        assertEquals(3, list(activity, R.id.report_image_listview).getAdapter().getItemCount());

        // The add-video cell starts the recorder, which gives back its file.
        list(activity, R.id.video_listview).getChildAt(0).performClick();
        Intent record = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The test writes the video file itself and returns its path under `extra_video_path`, the
        // extra the edit screen reads from the recorder.
        File video = new File(Constants.getVideoThumbSavePath(), "clip.h264");
        byte[] videoBytes = "recorded frames and sound".getBytes("UTF-8");
        Files.write(video.toPath(), videoBytes);
        // Registers a frame for the file, so the edit screen can make the thumbnail it uploads as
        // `videoImg`.
        VideoRecordActivityTest.decodable(video.getPath());
        shadowOf(activity).receiveResult(record, Activity.RESULT_OK, new Intent().putExtra("extra_video_path", video.getPath()));

        // The address row opens the place picker, which gives back the place chosen on the map.
        activity.findViewById(R.id.address_layout).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("extra_location", HOSPITAL)
                .putExtra("extra_lat", 30.2528).putExtra("extra_lon", 120.176));
        // The switch starts off, so one tap sends the tip-off as anonymous, stored as "true".
        activity.mAnonymousSwitch.performClick();

        activity.findViewById(R.id.submit_txt_view).performClick();
        // Submitting runs in the background, and the screen finishes only after the send succeeds.
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.report_submit_success), ShadowToast.getTextOfLatestToast());

        // The store already holds rows before the test, so the newest row is the last one.
        Map<String, Object> row = server.store.tipoffs.get(server.store.tipoffs.size() - 1);
        // The expected row: type "01" for extra type 1, user 1 from `signIn`, and the picked
        // coordinates stored as strings.
        assertEquals(Arrays.asList("01", 1L, "路口有人拐卖儿童", "一名男子抱着哭闹的孩子上了白色面包车。", "true", "30.2528", "120.176", HOSPITAL),
                Arrays.asList(row.get("type"), row.get("userId"), row.get("title"), row.get("comment"), row.get("anonymous"),
                        row.get("gpsX"), row.get("gpsY"), row.get("gpsAddr")));
        // Photos are compared as a set of Base64 strings. Byte arrays are not value-equal, and the
        // upload order is not fixed.
        Set<String> photos = new HashSet<>();
        for (Object url : (List<?>) row.get("imgs")) {
            photos.add(Base64.encodeToString(upload(url), Base64.NO_WRAP));
        }
        assertEquals(new HashSet<>(Arrays.asList(seed("case1.png"), seed("case2.png"))), photos);
        Map<?, ?> sent = (Map<?, ?>) ((List<?>) row.get("videos")).get(0);
        assertArrayEquals(videoBytes, upload(sent.get("video")));
        // The thumbnail bytes come from the app's own encoding, so only their presence is checked.
        assertTrue(upload(sent.get("videoImg")).length > 0);

        // My tip-offs shows it first, with its video and place.
        MyReportActivity mine = Robolectric.buildActivity(MyReportActivity.class).setup().get();
        // Two rows: the tip-off the store held already plus this one. The list loads in the
        // background, so the count is polled.
        waitFor(() -> list(mine, R.id.recycler_view).getAdapter().getItemCount() == 2);
        View first = list(mine, R.id.recycler_view).getChildAt(0);
        assertEquals("路口有人拐卖儿童", ((TextView) first.findViewById(R.id.case_title_text)).getText().toString());
        assertEquals(HOSPITAL, ((TextView) first.findViewById(R.id.case_address_text)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.video_icon).getVisibility());
    }

    /** The bytes the server keeps under an uploaded file's URL. */
    private byte[] upload(Object url) {
        // Takes the stored file name between the last '/' and the first '?'. For example,
        // ".../f/a1.png?t=9" gives "a1.png". The URL needs a '?' after its last slash.
        String name = String.valueOf(url);
        return server.store.files.get(name.substring(name.lastIndexOf('/') + 1, name.indexOf('?')));
    }

    private static String seed(String name) throws Exception {
        // Encoded the same way as the uploads, so the two sets can be compared string by string.
        return Base64.encodeToString(Files.readAllBytes(Store.DATA.resolve("images").resolve(name)), Base64.NO_WRAP);
    }

    @Test
    public void anEmptyTitleOrDescriptionIsRefused() throws Exception {
        ReportEditActivity activity = open(2);
        View submit = activity.findViewById(R.id.submit_txt_view);
        // With both fields empty, the title is checked first, so its hint is the toast.
        submit.performClick();
        assertEquals(activity.getString(R.string.title_edit_empty_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.title_view)).setText("可疑人员");
        // Lets the text change settle on the main thread before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        submit.performClick();
        assertEquals(activity.getString(R.string.comment_edit_empty_hint), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // Still one row, the one the store started with, so neither refused tap sent anything.
        assertEquals(1, server.store.tipoffs.size());
    }

    @Test
    public void aFailedSendKeepsTheScreenToSendAgain() throws Exception {
        ReportEditActivity activity = open(6);
        ((EditText) activity.findViewById(R.id.title_view)).setText("井盖丢失");
        ((EditText) activity.findViewById(R.id.report_comment_view)).setText("东坡路口的井盖不见了。");
        // While `failing` is set, the stub server fails its requests, so the send reports failure.
        server.failing = true;
        activity.findViewById(R.id.submit_txt_view).performClick();
        waitFor(() -> activity.getString(R.string.report_submit_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // The progress dialog is closed after the failure, so the user can tap submit again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        server.failing = false;
        activity.findViewById(R.id.submit_txt_view).performClick();
        waitFor(activity::isFinishing);
        // The retry sends the same screen's fields, so the last stored title is the one typed
        // before the failure.
        assertEquals("井盖丢失", server.store.tipoffs.get(server.store.tipoffs.size() - 1).get("title"));
    }

    /** Opens the map picker from the edit screen, drags the given place to the map's centre and waits for its address. */
    private static Intent pickPlace(ReportEditActivity activity, LatLng place, String address) throws Exception {
        activity.findViewById(R.id.address_layout).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ReportAddressActivity picker = Robolectric.buildActivity(ReportAddressActivity.class, pick).setup().get();
        // Waits for the picker's first address from its own location before dragging, so that
        // first lookup cannot replace the address of the dragged place.
        waitFor(() -> "杭州市上城区延安路258号".equals(picker.mAddressTV.getText().toString()));

        // The map's projection converts the place to the pixel where it is drawn now.
        Point from = picker.mapView.getMap().getProjection().toScreenLocation(place);
        float toX = picker.mapView.getWidth() / 2f;
        float toY = picker.mapView.getHeight() / 2f;
        // Press on the place, move to the map's centre, release: the map pans until the place sits
        // under the centre. The event times are 0, 10 and 20 ms.
        picker.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
        picker.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        picker.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
        // The picker looks up the address for the new centre in the background. An empty string is
        // waited for when the place has none.
        waitFor(() -> address.equals(picker.mAddressTV.getText().toString()));

        picker.mConfirmBtn.performClick();
        assertTrue(picker.isFinishing());
        // The picker's own result code and intent go back to the edit screen with the original
        // request intent.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void picksThePlaceOnTheMapAndShowsItsAddress() throws Exception {
        ReportEditActivity activity = open(6);
        pickPlace(activity, new LatLng(30.2528, 120.176), HOSPITAL);
        assertEquals(HOSPITAL, text(activity, R.id.address_view));

        // A spot without an address returns none with its place; the edit screen keeps the last address.
        Intent none = pickPlace(activity, new LatLng(30.2201, 120.1299), "");
        assertEquals("", none.getStringExtra("extra_location"));
        // The latitude still comes back, within 1e-4, even when the address is empty.
        assertEquals(30.2201, none.getDoubleExtra("extra_lat", 0), 1e-4);
        assertEquals(HOSPITAL, text(activity, R.id.address_view));
    }

    @Test
    public void previewsAndRemovesAPhoto() throws Exception {
        ReportEditActivity activity = open(5);
        takePhoto(activity, "case3.png");
        // The photo is the first cell, because the add-photo cell stays last.
        list(activity, R.id.report_image_listview).getChildAt(0).performClick();
        Intent previewIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, previewIntent).setup().get();
        preview.findViewById(R.id.removeBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The removal asks for confirmation in a dialog, and the positive button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertTrue(preview.isFinishing());

        // The edit screen gets a copy of the list, as Android passes it between activities.
        Parcel parcel = Parcel.obtain();
        shadowOf(preview).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The edit screen gets a freshly built intent, so it cannot share list objects with the
        // preview screen.
        shadowOf(activity).receiveResult(previewIntent, shadowOf(preview).getResultCode(), Intent.CREATOR.createFromParcel(parcel));
        RecyclerView photos = list(activity, R.id.report_image_listview);
        assertEquals(1, photos.getAdapter().getItemCount());
        // Only the add-photo cell is left, and it shows the add-photo drawable.
        assertEquals(R.drawable.report_add_photo, shadowOf(((ImageView) photos.getChildAt(0).findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
    }
}
