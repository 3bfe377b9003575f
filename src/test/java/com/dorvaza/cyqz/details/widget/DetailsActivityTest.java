/*
 * Robolectric tests for the case details screen, run against a stub server whose in-memory store
 * the tests read and change directly. The helper open signs in, starts the screen with a case code
 * and the title from the store's case row, and gates on the description text being filled. Tests
 * tap the comment box dialog, its photo popup, the follow button and the share popup, then check
 * rows, visibilities, toasts, started intents and the rows saved in server.store. Setting
 * server.failing switches the requests onto their failure paths. The last test runs
 * PoliceReportActivity through the same open helper, so it is a DetailsActivity.
 */
package com.dorvaza.cyqz.details.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.dorvaza.cyqz.AppTestCase;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.details.albums.AlbumsActivity;
import com.dorvaza.cyqz.details.adapter.AllCommentsAdapter;
import com.dorvaza.cyqz.details.albums.AlbumsActivityTest;
import com.dorvaza.cyqz.entity.CommentEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailsActivityTest extends AppTestCase {

    /**
     * Builds the screen the way the home list starts it, with case_code and case_title extras.
     * String.valueOf turns a missing caseName into the text "null" rather than throwing, so an
     * unknown code still starts the screen.
     */
    private <T extends DetailsActivity> T open(Class<T> type, String caseCode) throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("case_code", caseCode)
                .putExtra("case_title", String.valueOf(server.store.find(server.store.cases, "caseCode", caseCode).get("caseName")));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // The description text stays empty until the case detail has been applied, so every test
        // starts from a loaded case.
        waitFor(() -> activity.mDetailContent.getText().length() > 0);
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits for the comment list to show the given number of rows, laid out. */
    private static RecyclerView comments(DetailsActivity activity, int count) throws Exception {
        // The adapter count alone is not enough: callers use getChildAt, which needs the rows laid
        // out as children too, so both counts must reach the target.
        waitFor(() -> activity.mCommentLv.getAdapter().getItemCount() == count && activity.mCommentLv.getChildCount() == count);
        return activity.mCommentLv;
    }

    private boolean follows(String caseCode) {
        // Holds the store's lock for the scan, so it never overlaps another holder of that lock
        // that changes the follows list.
        synchronized (server.store) {
            // A row counts only if its userId reads as "1" through Store.text and it names this
            // case.
            return server.store.follows.stream().anyMatch(row -> "1".equals(Store.text(row.get("userId"))) && caseCode.equals(row.get("caseCode")));
        }
    }

    @Test
    public void opensACaseWithItsDescriptionInfoRowsAndImages() throws Exception {
        DetailsActivity activity = open(DetailsActivity.class, "C0001");
        assertEquals("城东盗窃案", activity.mTitleTv.getText().toString());
        assertEquals("城东盗窃案的案情描述：请知情群众提供线索。", activity.mDetailContent.getText().toString());
        String description = activity.mDesKeyOne.getText().toString();
        // One description text holds several key : value lines, so both the code line and the
        // place line are looked for inside it.
        assertTrue(description, description.contains("案件编号 : C0001") && description.contains("发案地点 : 城区第1街道"));
        // data2 has two entries: two info rows show, the third stays hidden.
        assertEquals(new HashSet<>(Arrays.asList("悬赏金额 : 1000元", "联系电话 : 110")), new HashSet<>(Arrays.asList(
                activity.mInfoKeyOneTv.getText() + "" + activity.mInfoValueOneTv.getText(),
                activity.mInfoKeyTwoTv.getText() + "" + activity.mInfoValueTwoTv.getText())));
        // With two entries, row two is shown and row three is set GONE; the set comparison above
        // ignores which entry lands in which row.
        assertEquals(View.VISIBLE, activity.mInfoValueTwoTv.getVisibility());
        assertEquals(View.GONE, activity.mInfoKeyThreeTv.getVisibility());
        // The case's first picture, loaded from the server (not the error or placeholder art).
        waitFor(() -> activity.mPhotoSwitcher.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void showsTheUsersCommentsAndThePoliceReplies() throws Exception {
        DetailsActivity activity = open(DetailsActivity.class, "C0001");
        // C0001 has two comments in the store: the police reply lays out first at index 0, the
        // user's own comment second.
        RecyclerView list = comments(activity, 2);
        View reply = list.getChildAt(0);
        View own = list.getChildAt(1);
        assertEquals(activity.getString(R.string.nav_center_title), text(reply, R.id.all_comment_item_name));
        assertEquals(View.VISIBLE, reply.findViewById(R.id.all_comment_item_replay_area).getVisibility());
        assertEquals("线索已收到，感谢您的支持！", text(reply, R.id.all_comment_item_content));
        assertEquals(activity.getString(R.string.my_profile_item_title), text(own, R.id.all_comment_item_name));
        assertEquals("案发当晚看到一名穿黑衣的男子在东门附近徘徊。", text(own, R.id.all_comment_item_content));
        // The own comment has one picture, so only the first image slot is visible.
        assertEquals(View.VISIBLE, own.findViewById(R.id.image_one).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.image_two).getVisibility());
        // The place of the comment is told by reverse geocoding its coordinates.
        waitFor(() -> text(list.getChildAt(1), R.id.all_comment_item_gps_text).contains("东坡路"));
        waitFor(() -> ((ImageView) list.getChildAt(1).findViewById(R.id.image_one)).getDrawable() instanceof GlideDrawable);
        // The empty view stays hidden because the list has rows.
        assertEquals(View.GONE, activity.mEmptyView.getVisibility());
    }

    @Test
    public void eachCommentShowsTheAddressOfItsOwnPlace() throws Exception {
        // The activity is only loaded here so that the list can serve as the parent for the
        // holders built below.
        RecyclerView list = comments(open(DetailsActivity.class, "C0001"), 2);
        // Two comments with coordinates and no address yet, at 小营巷 and at 清波街, bound in one pass.
        double[][] places = {{30.2705, 120.1792}, {30.2448, 120.168}};
        List<CommentEntity.CommentInfo> both = new ArrayList<>();
        for (double[] place : places) {
            CommentEntity.CommentInfo info = new CommentEntity.CommentInfo();
            info.setGpsX(String.valueOf(place[0]));
            info.setGpsY(String.valueOf(place[1]));
            both.add(info);
        }
        // A fresh adapter, apart from the activity's own, fed the two infos with coordinates but
        // no mAddress.
        AllCommentsAdapter adapter = new AllCommentsAdapter();
        adapter.addComments(both);
        for (int i = 0; i < both.size(); i++) {
            // Both rows are bound one after the other before any lookup can answer, so each answer
            // must find its own info and not the last one bound.
            adapter.onBindViewHolder(adapter.onCreateViewHolder(list, 0), i);
        }
        waitFor(() -> true);
        // String.valueOf turns an address that was never set into "null", so the check fails as an
        // assertion rather than throwing.
        assertTrue(String.valueOf(both.get(0).getmAddress()).contains("小营巷"));
        assertTrue(String.valueOf(both.get(1).getmAddress()).contains("清波街"));
    }

    @Test
    public void reusedForAnotherCaseStillPostsFromTheCommentBox() throws Exception {
        signIn();
        // No case_title extra here, so the screen is expected to work from case_code alone.
        ActivityController<DetailsActivity> screen = Robolectric.buildActivity(DetailsActivity.class,
                new Intent().putExtra("case_code", "C0001")).setup();
        DetailsActivity activity = screen.get();
        comments(activity, 2);
        // The comment dialog is opened once and dismissed while the first case is shown, so the
        // dialog's state exists before the screen is reused.
        activity.mCommentTv.performClick();
        ShadowDialog.getLatestDialog().dismiss();

        // newIntent hands C0003 to the same activity instance; the list then reloads to C0003's
        // single comment.
        screen.newIntent(new Intent().putExtra("case_code", "C0003"));
        comments(activity, 1);
        activity.mCommentTv.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_comment_input)).setText("西街口的路灯坏了");
        popup.findViewById(R.id.bt_frg_cmt_post_comment).performClick();
        comments(activity, 2);
        // The newest post is the last row of store.comments; it must carry the second case's code,
        // not C0001.
        Map<String, Object> saved = server.store.comments.get(server.store.comments.size() - 1);
        assertEquals(Arrays.asList("C0003", "西街口的路灯坏了"), Arrays.asList(saved.get("caseCode"), saved.get("comment")));
    }

    @Test
    public void aCameraWithoutStorageAddsNoPhoto() throws Exception {
        DetailsActivity activity = open(DetailsActivity.class, "C0001");
        activity.mCommentTv.performClick();
        // With CAMERA already granted, choosing the camera goes straight to a capture request
        // rather than a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        RecyclerView photos = addPhoto(ShadowDialog.getLatestDialog(), R.id.tv_select_two);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Even with RESULT_OK, no photo can have been saved without storage, so the list keeps
        // only its add cell, a count of 1.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    @Test
    public void followsAndThenUnfollowsTheCase() throws Exception {
        DetailsActivity activity = open(DetailsActivity.class, "C0001");
        comments(activity, 2);
        // The seed user does not follow C0001 at the start.
        assertFalse(follows("C0001"));
        activity.mFollowBtn.performClick();
        waitFor(() -> follows("C0001"));
        // The store has the row before the app has the reply: the second tap must see it followed.
        finishRequests();
        // The second tap must remove the follow row that the first tap added.
        activity.mFollowBtn.performClick();
        waitFor(() -> !follows("C0001"));
    }

    @Test
    public void postsACommentWithAPhotoAtTheTopOfTheList() throws Exception {
        DetailsActivity activity = open(DetailsActivity.class, "C0001");
        comments(activity, 2);
        activity.mCommentTv.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // Posting with empty text is refused with the comment_content_empty toast, and the dialog
        // stays usable for the steps below.
        popup.findViewById(R.id.bt_frg_cmt_post_comment).performClick();
        assertEquals(activity.getString(R.string.comment_content_empty), ShadowToast.getTextOfLatestToast());

        // Take a photo: the "add" cell asks for the camera, which saves into the file it was given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RecyclerView photos = addPhoto(popup, R.id.tv_select_two);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture intent carries the target file as EXTRA_OUTPUT; the test acts as the camera
        // by copying a seeded image there.
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.copy(Store.DATA.resolve("images/case2.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The result data is null, so the app must read the photo from the file it passed, not
        // from the reply.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        // 2 = the add cell plus the one photo.
        waitFor(() -> photos.getAdapter().getItemCount() == 2);

        ((EditText) popup.findViewById(R.id.et_comment_input)).setText("嫌疑人骑一辆红色电动车");
        popup.findViewById(R.id.bt_frg_cmt_post_comment).performClick();
        // 3 = the two seeded comments plus the new one, which must be at index 0.
        RecyclerView list = comments(activity, 3);
        assertEquals("嫌疑人骑一辆红色电动车", text(list.getChildAt(0), R.id.all_comment_item_content));
        assertFalse(popup.isShowing());
        waitFor(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.image_one)).getDrawable() instanceof GlideDrawable);

        Map<String, Object> saved = server.store.comments.get(server.store.comments.size() - 1);
        assertEquals("C0001", saved.get("caseCode"));
        // The saved comment lists one image and the server received one uploaded file.
        assertEquals(1, ((List<?>) saved.get("imgs")).size());
        assertEquals(1, server.store.files.size());
        // The place comes from the location client's fix.
        assertFalse(Store.text(saved.get("gpsAddr")).isEmpty());
    }

    /** Lays out the comment box's photo list, taps its add cell, then the given choice. */
    private static RecyclerView addPhoto(Dialog popup, int choice) {
        // Reads the photo list inside the comment dialog.
        RecyclerView photos = (RecyclerView) popup.findViewById(R.id.comment_recycler_layout);
        // A RecyclerView has no children until measured and laid out, and the add cell at child 0
        // is clicked next.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1080, 1000);
        photos.getChildAt(0).performClick();
        // The add cell opens a popup window; choice picks its album or camera entry.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(choice).performClick();
        return photos;
    }

    @Test
    public void postsACommentWithPhotosChosenFromTheAlbum() throws Exception {
        seedPictures();
        DetailsActivity activity = open(DetailsActivity.class, "C0001");
        comments(activity, 2);
        activity.mCommentTv.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView photos = addPhoto(popup, R.id.tv_select_one);
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        // The album is started for a result with request code 2.
        assertEquals(2, album.requestCode);

        // The album screen is built from the very intent the app started, so it receives the app's
        // extras; its result intent is then fed back below.
        AlbumsActivity albums = Robolectric.buildActivity(AlbumsActivity.class, album.intent).setup().get();
        GridView grid = (GridView) albums.findViewById(R.id.albums_grid);
        ImageView thumb = (ImageView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.album_thumb);
        // Waits for the first thumbnail to load before picking.
        waitFor(() -> thumb.getDrawable() != null);
        // Picks positions 0 and 2, which are expected to upload as case1.png and case3.png.
        AlbumsActivityTest.pick(albums, 0);
        AlbumsActivityTest.pick(albums, 2);
        albums.findViewById(R.id.albums_done).performClick();
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, shadowOf(albums).getResultIntent());
        // 3 = the add cell plus the two picked pictures.
        waitFor(() -> photos.getAdapter().getItemCount() == 3);

        ((EditText) popup.findViewById(R.id.et_comment_input)).setText("两张照片里都有那辆车");
        popup.findViewById(R.id.bt_frg_cmt_post_comment).performClick();
        comments(activity, 3);
        Map<String, Object> saved = server.store.comments.get(server.store.comments.size() - 1);
        assertEquals("两张照片里都有那辆车", saved.get("comment"));
        assertEquals(2, ((List<?>) saved.get("imgs")).size());
        List<String> names = new ArrayList<>(server.store.files.keySet());
        // Sorting makes the check independent of the files map's iteration order.
        Collections.sort(names);
        assertTrue(names.toString(), names.size() == 2 && names.get(0).endsWith("case1.png") && names.get(1).endsWith("case3.png"));
    }

    @Test
    public void failuresToFollowOrPostShowTheirMessages() throws Exception {
        DetailsActivity activity = open(DetailsActivity.class, "C0001");
        comments(activity, 2);
        // From here on, both the follow and the post requests fail.
        server.failing = true;
        activity.mFollowBtn.performClick();
        waitFor(() -> activity.getString(R.string.follow_failed).equals(ShadowToast.getTextOfLatestToast()));

        activity.mCommentTv.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_comment_input)).setText("现场有监控");
        popup.findViewById(R.id.bt_frg_cmt_post_comment).performClick();
        waitFor(() -> activity.getString(R.string.comments_post_failed).equals(ShadowToast.getTextOfLatestToast()));
        // A failed post still closes the dialog, and the list keeps its two rows with nothing
        // added.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, activity.mCommentLv.getAdapter().getItemCount());
    }

    /**
     * report_right_view opens the share popup; button is the entry tapped inside its content view.
     */
    private void share(DetailsActivity activity, int button) {
        activity.findViewById(R.id.report_right_view).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(button).performClick();
    }

    @Test
    public void sharesToEachPlatformAndShowsTheResult() throws Exception {
        DetailsActivity activity = open(DetailsActivity.class, "C0001");
        // Each pair is a share button id and the toast string expected for its success.
        int[][] cases = {{R.id.share_qq, R.string.qq_share_success}, {R.id.share_qzone, R.string.qzone_share_success},
                {R.id.share_wechat, R.string.wechat_share_success}, {R.id.share_wechat_moments, R.string.wechat_moments_share_success}};
        for (int[] c : cases) {
            // Clearing the toasts makes the latest toast come from this share alone.
            ShadowToast.reset();
            share(activity, c[0]);
            waitFor(() -> activity.getString(c[1]).equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void aShareWithoutTheCaseOrItsLinkFails() throws Exception {
        // Without shareUrl on C0003 the share cannot run and shows share_failed.
        server.store.find(server.store.cases, "caseCode", "C0003").remove("shareUrl");
        DetailsActivity activity = open(DetailsActivity.class, "C0003");
        share(activity, R.id.share_wechat);
        waitFor(() -> activity.getString(R.string.share_failed).equals(ShadowToast.getTextOfLatestToast()));

        server.failing = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("case_code", "C0001");
        // Built directly rather than through open, whose wait needs the description shown, which a
        // failing server never provides.
        DetailsActivity notLoaded = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        share(notLoaded, R.id.share_qq);
        // With no case loaded, the share fails at once with detail_share_failed, with no wait.
        assertEquals(notLoaded.getString(R.string.detail_share_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void policeReportShowsTheBannersCaseWithSectionsHidden() throws Exception {
        // The case code of the first banner row, which the banner tap opens on this screen.
        String banner = Store.text(server.store.banners.get(0).get("caseCode"));
        PoliceReportActivity activity = open(PoliceReportActivity.class, banner);
        assertEquals("城东盗窃案", activity.mTitleTv.getText().toString());
        assertEquals("城东盗窃案的案情描述：请知情群众提供线索。", activity.mDetailContent.getText().toString());
        // The report screen hides the clue, comment and info sections that the details screen
        // shows.
        for (View hidden : new View[]{activity.mClueLabel, activity.mClueLine, activity.mCommentListLayout,
                activity.mCommentArea, activity.mInfoLayout}) {
            assertEquals(View.GONE, hidden.getVisibility());
        }
    }
}
