/*
 * Shows one case's details and lets the user comment on it, follow it and share it. The case code
 * and title come from the launching intent and are used to ask a DetailPresenter for the detail;
 * the presenter's callbacks then fill in the toolbar, the photo switcher, the description, the
 * info rows and the comment list. The comment dialog is built once around popupView, and
 * submitComment hands the selected photos to an ImageProcessTask, which finishes through
 * CommentSubmitCallback. The latest location fix is cached and attached to each comment. Share
 * results from ShareSDK are turned into message codes and sent to shareHandler.
 */
package com.dorvaza.cyqz.details.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.config.CachePaths;
import com.dorvaza.cyqz.common.ApiUrls;
import com.dorvaza.cyqz.common.FileNameUtils;
import com.dorvaza.cyqz.common.PermissionCallback;
import com.dorvaza.cyqz.common.SpanUtils;
import com.dorvaza.cyqz.common.StorageUtils;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.common.ValidationUtils;
import com.dorvaza.cyqz.customview.DividerBuilder;
import com.dorvaza.cyqz.customview.PhotoSourceClickListener;
import com.dorvaza.cyqz.customview.ViewActionListener;
import com.dorvaza.cyqz.customview.animation.LikeAnimationHelper;
import com.dorvaza.cyqz.customview.kenview.KenBurnsView;
import com.dorvaza.cyqz.customview.kenview.SwitchListener;
import com.dorvaza.cyqz.details.DetailClickListener;
import com.dorvaza.cyqz.details.DetailLoadListener;
import com.dorvaza.cyqz.details.DetailPresenter;
import com.dorvaza.cyqz.details.DetailView;
import com.dorvaza.cyqz.details.ItemClickListener;
import com.dorvaza.cyqz.details.adapter.AlbumAdapter;
import com.dorvaza.cyqz.details.adapter.AllCommentsAdapter;
import com.dorvaza.cyqz.details.albums.MediaItem;
import com.dorvaza.cyqz.entity.CommentEntity;
import com.dorvaza.cyqz.entity.DetailEntity;
import com.dorvaza.cyqz.home.drawer.map.LocationCallback;
import com.dorvaza.cyqz.home.drawer.map.LocationHelper;
import com.dorvaza.cyqz.photoActivity.PhotoViewActivity;
import com.dorvaza.cyqz.task.ImageProcessTask;

import lib.common.listener.PermissionDeniedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Show detail page
 */
public class DetailsActivity extends AppCompatActivity implements PermissionDeniedListener,
        PlatformActionListener, PermissionCallback, ViewActionListener, DetailClickListener,
        DetailLoadListener, ItemClickListener, LocationCallback, EasyPermissions.PermissionCallbacks {

    /**
     * Set to this in onCreate before initPopup runs, because initPopup builds its
     * GridLayoutManager from it.
     */
    DetailsActivity activity;//上下文
    /**
     * Declared as the DetailView interface but always holds a DetailPresenter; a new one is built
     * in onNewIntent.
     */
    DetailView presenter;
    /*******************评论框相关控件******************/
    private EditText commentInput;
    private Button sendButton;//发送按钮
    private RecyclerView popupRecyclerView;//评论框中的照片列表
    /**
     * Four columns of photo cells inside the comment dialog.
     */
    protected GridLayoutManager gridLayoutManager;
    /*******************评论盒相关信息******************/
    private View popupView;//评论框视图
    /**
     * Stays null until the first showCommentPopup builds it; onNewIntent sets it back to null so
     * the next call rebuilds it around the new popupView.
     */
    private AlertDialog commentDialog;//评论框
    /**
     * Holds the photos chosen for the comment being written; submitComment sends exactly this
     * list.
     */
    private AlbumAdapter mediaAdapter;//评论框照片列表适配器
    private AllCommentsAdapter commentsAdapter;//所有评论列表适配器
    /**
     * Share callbacks post codes here: 1 to 4 for completion on QQ, QZone, Wechat and
     * WechatMoments, 5 with the error message, and 6 for a cancel.
     */
    Handler shareHandler = new DetailsMessageHandler(this);//分享结果处理
    /*****************地图定位相关 start*****************/
    private LocationHelper locationHelper;//地图定位助手
    /**
     * Null until the first onLocateSuccess; while it is null, submitComment sends "0.0"
     * coordinates and an empty address.
     */
    private BDLocation currentLocation;//地图定位详细信息
    /*****************地图定位相关 end*****************/
    /********************图片相关 start******************/
    String[] imageUrls;//存放所有图片 URL 的数组
    /**
     * Reset to 0 by showDetail each time a new detail arrives.
     */
    int switchEndCount;
    /**
     * Index of the image loaded into the switcher; showDetail resets it to 0, so the first URL is
     * always loaded first.
     */
    int imageIndex;//当前显示图片的索引
    /**
     * Set just before the camera is launched; left null when external storage is not mounted, so
     * no output file exists.
     */
    private String photoPath;//拍照保存路径
    /*********************图片相关 end*******************/
    /*****************菜单栏相关 start*****************/
    private MenuItem actionMenuItem;
    @BindView(R.id.app_toolbar) Toolbar mToolbar;
    /*****************菜单栏相关 end*****************/
    private Dialog loadingDialog;
    /**
     * Decides in onClick whether a tap sends follow or unfollow; it changes only when the
     * presenter reports back or the comments load.
     */
    private boolean isFollowed;
    /*****************页面内容相关 start*****************/
    @BindView(R.id.details_scrollview) LinearLayout mMainLayout;
    @BindView(R.id.details_image_switcher) KenBurnsView mPhotoSwitcher;//案件图片
    @BindView(R.id.details_title) TextView mTitleTv;//案件标题
    @BindView(R.id.details_des_key_one) TextView mDesKeyOne;//案件描述键值
    @BindView(R.id.tv_label_clues) TextView mClueLabel;
    @BindView(R.id.fl_line_clues) FrameLayout mClueLine;
    @BindView(R.id.list_comments_content) FrameLayout mCommentListLayout;//评论列表区域
    @BindView(R.id.comments_list) RecyclerView mCommentLv;//评论列表
    @BindView(R.id.comments_empty_view) TextView mEmptyView;//空白布局
    @BindView(R.id.fl_comment) RelativeLayout mCommentArea;//最下面的评论区域
    @BindView(R.id.tv_frag_cmt_write) TextView mCommentTv;
    @BindView(R.id.iv_follow) ImageView
            mFollowBtn;//关注按钮
    @BindView(R.id.comment_layout) RelativeLayout mInfoLayout;//案件信息区域
    @BindView(R.id.details_info_key_one_tv) TextView mInfoKeyOneTv;
    @BindView(R.id.details_info_value_one_tv) TextView mInfoValueOneTv;
    @BindView(R.id.details_info_key_two_tv) TextView mInfoKeyTwoTv;
    @BindView(R.id.details_info_value_two_tv) TextView mInfoValueTwoTv;
    @BindView(R.id.details_info_key_three_tv) TextView mInfoKeyThreeTv;
    @BindView(R.id.details_info_value_three_tv) TextView mInfoValueThreeTv;
    @BindView(R.id.details_content_tv) TextView mDetailContent;//详细描述
    @BindView(R.id.iv_bg_like) View vBgLike;//关注动画相关
    @BindView(R.id.iv_like) ImageView ivLike;
    /*****************页面内容相关 end*****************/
    private String caseCode;//案件code
    private String caseTitle;//案件标题
    /**
     * Null until showDetail receives a non-null detail; each share method shows a toast and
     * returns while it is null.
     */
    private DetailEntity detailEntity;

    /**
     * 初始化页面：读取案件信息，请求详情并开始定位
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Must run before initPopup, which sets listeners on the bound mFollowBtn and mCommentTv.
        ButterKnife.bind(this);
        activity = this;
        caseCode = getIntent().getStringExtra("case_code");
        caseTitle = getIntent().getStringExtra("case_title");
        presenter = new DetailPresenter(this);
        /*******1,设置评论框********/
        initPopup();
        /*******2，评论列表适配器********/
        commentsAdapter = new AllCommentsAdapter();
        /*******3，请求详情********/
        presenter.refreshDetail("https://app.example/server/cyqz/api/cases/" + caseCode,
                caseTitle);
        /*******4，定位服务********/
        locationHelper = new LocationHelper(this);//进入详情页面时便获得用户位置信息
        locationHelper.setCallback(this);
        locationHelper.start();
    }
    /*******************顶部栏目提供按钮 start******************/

    /**
     * 创建顶部栏目：提供菜单
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.details_toolbar_menu, menu);
        // The report item uses a custom action view, so its taps reach ReportClickListener and not
        // onOptionsItemSelected.
        actionMenuItem = menu.findItem(R.id.details_report_menu);
        actionMenuItem.setActionView(R.layout.report_right_layout);
        actionMenuItem.getActionView().setOnClickListener(new ReportClickListener(this));
        return true;
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the case identity and the comment objects are replaced here; locationHelper and the
        // cached currentLocation are kept.
        caseCode = intent.getStringExtra("case_code");
        caseTitle = intent.getStringExtra("case_title");
        // On reuse everything tied to the old case is rebuilt; the old comment dialog is dropped so
        // showCommentPopup builds a new one around the new popup view and its fields.
        presenter = new DetailPresenter(this);
        initPopup();
        commentDialog = null;
        commentsAdapter = new AllCommentsAdapter();
        //重新请求详情
        presenter.refreshDetail("https://app.example/server/cyqz/api/cases/" + caseCode, caseTitle);
    }

    /**
     * Defers to the default handling; the report item is handled by its own action-view listener.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /*******************顶部栏目提供菜单 end******************/

    /*******************发表评论框 start******************/

    /**
     * 评论框的视图以及相关监听：
     *      照片列表：R.id.comment_recycler_layout
     *      输入框：R.id.et_comment_input
     *      发送按钮：R.id.bt_frg_cmt_post_comment
     */
    public void initPopup() {
        // Inflated with no parent because the view becomes the dialog's content in
        // showCommentPopup.
        popupView = LayoutInflater.from(this).inflate(R.layout.comment_popup_layout, null);
        popupRecyclerView = (RecyclerView)popupView.findViewById(R.id.comment_recycler_layout);
        gridLayoutManager = new GridLayoutManager(activity, 4);
        popupRecyclerView.setLayoutManager(gridLayoutManager);
        sendButton = (Button)popupView.findViewById(R.id.bt_frg_cmt_post_comment);
        commentInput = (EditText)popupView.findViewById(R.id.et_comment_input);
        // The activity is passed in as the listener, so taps on the photo cells arrive in
        // onItemClick.
        mediaAdapter = new AlbumAdapter(this, R.layout.comment_photo_list_item_layout,
                new ArrayList<MediaItem>(), new AlbumItemCallback(this), this, 6);
        popupRecyclerView.setAdapter(mediaAdapter);
        // The send button and the follow button share onClick, which tells them apart by view id.
        sendButton.setOnClickListener(this);
        mFollowBtn.setOnClickListener(this);
        mCommentTv.setOnClickListener(new ToggleClickListener(this));
    }
    /**
     * 评论框列表项的监听：添加项选择拍照或相册，其他项删除照片
     */

    @Override public void onItemClick(View view) {
        // View type 1 is the add-photo cell; every other type is a chosen photo that a tap
        // removes.
        int index = mediaAdapter.getPosition(view);
        // The position comes from the tapped view, and its type picks between adding and removing
        // a photo.
        int itemType = mediaAdapter.getItemViewType(index);
        if (itemType == 1) {//添加项：拍照或相册选择
            PhotoSourceClickListener.show(this, this, view);
        }
        else {
            //删除该照片，删除成功后刷新列表
            MediaItem item = mediaAdapter.removeItem(index);
            // The list is refreshed only when removeItem actually returned an item.
            if (item != null) {
                mediaAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * 弹出评论框
     */
    @Override public void showCommentPopup() {
        // The dialog is built on first use and kept for later calls.
        if (commentDialog == null) {
            commentDialog = new AlertDialog.Builder(this, R.style.BottomDialog).create();
            commentDialog.setCanceledOnTouchOutside(true);
            // show() comes before setContentView, because an AlertDialog installs its own layout
            // when it is first shown and would replace content set earlier.
            commentDialog.show();
            Window window = commentDialog.getWindow();
            // Removing the decor padding lets the MATCH_PARENT width reach both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            //软键盘总是可见
            attributes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
            // This assignment replaces all existing window flags, leaving only FLAG_DIM_BEHIND
            // set.
            attributes.flags =
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND;//对话框背后变暗
            attributes.dimAmount = 0.5f;//值大小，调整暗度。
            window.setAttributes(attributes);
            commentDialog.setContentView(popupView);
            commentDialog.setOnDismissListener(new DialogDismissListener(this));
        }
        else {
            //已经存在评论框时直接显示，并清空照片列表
            commentDialog.show();
            // A reused dialog starts with an empty photo list; the typed text is not touched here.
            mediaAdapter.setItems(new ArrayList<MediaItem>(0));
        }
    }
    /*******************发表评论框 end******************/

    /*******************显示工具栏 start******************/
    /**
     * 初始化工具栏
     */
    @Override public void initToolbar() {
        this.setSupportActionBar(mToolbar);
        // The built-in title is hidden, so the case title appears only in mTitleTv.
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_up);
        mToolbar.setNavigationOnClickListener(new FinishClickListener(this));
        mTitleTv.setText(caseTitle);
    }
    /*******************显示工具栏 end******************/

    /*******************显示评论项列表 start******************/
    /**
     * 初始化评论列表
     */
    @Override public void initCommentList() {
        mCommentLv.setHasFixedSize(true);
        mCommentLv.setLayoutManager(new LinearLayoutManager(this));
        mCommentLv.setItemAnimator(new DefaultItemAnimator());
        mCommentLv.addItemDecoration(
                new DividerBuilder(activity).color(getResources().getColor(R.color.line_color))
                        .sizeResId(R.dimen.divider_height)
                        .marginResId(R.dimen.list_divider_padding, R.dimen.list_divider_padding)
                        .build());
        mCommentLv.setAdapter(commentsAdapter);
        // Nested scrolling is turned off so that the enclosing scrolling layout moves the list
        // together with the rest of the page.
        mCommentLv.setNestedScrollingEnabled(false);
    }
    /**
     * 显示详细信息：请求评论、显示图片、描述与案件信息
     */
    @Override public void showDetail(final DetailEntity detail) {
        // A null detail is ignored and the page keeps whatever it showed before.
        if (detail != null) {
            detailEntity = detail;
            // Both counters restart so that the switcher begins at the first image of the new
            // detail.
            switchEndCount = 0;
            imageIndex = 0;
            try {
                String url = "https://app.example/server/cyqz/api/cases/" + caseCode;
                //请求该案件的评论
                presenter.loadComments(ApiUrls.userCommentsUrl(url));
                imageUrls = detail.getImageUrls();//存放所有图片 URL 的数组
                // The transition listener is set before the first image loads.
                mPhotoSwitcher.setTransitionListener(createTransitionListener());
                // With an empty array nothing is loaded into the switcher.
                if (imageUrls.length > 0) {
                    Glide.with(MyApplication.getAppContext())
                            .load(ApiUrls.passThrough(imageUrls[imageIndex]))
                            .error(R.drawable.zanwei)
                            .crossFade()
                            .into(mPhotoSwitcher);
                }
                showDescription(detail.getData1());
                showInfoItems(detail.getData2());
                mDetailContent.setText(detail.getCaseContent());
                // Must follow setText, because applyNoUnderline spans whatever text the view holds
                // at that moment.
                applyNoUnderline();//去除下划线
            }
            catch (Exception ex) {
                // A failure in any step skips all the steps after it; the exception is only
                // printed.
                ex.printStackTrace();
            }
        }
    }

    private SwitchListener createTransitionListener() {
        return new PhotoSwitchListener(this);
    }
    /**
     * 图片切换器的点击监听：跳转到照片查看器界面
     */
    @OnClick(R.id.details_image_switcher) public void imageSwitcherListener() {
        // The viewer receives the full URL array under the extra "urls".
        if (imageUrls != null && imageUrls.length > 0) {
            Intent intent = new Intent(this, PhotoViewActivity.class);
            intent.putExtra("urls", imageUrls);
            startActivity(intent);
        }
        else {
            UiUtils.showToast(this, getString(R.string.no_available_photos));
        }
    }
    /**
     * 显示留言列表
     */
    @Override public void showComments(CommentEntity entity) {
        // An empty comment list shows the empty view in place of the list, and that view also gets
        // a click listener.
        if (ValidationUtils.isEmptyCollection(entity.getCommentList())) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setOnClickListener(new ToggleClickListener(this));
            mCommentLv.setVisibility(View.GONE);
        }
        else {
            mEmptyView.setVisibility(View.GONE);
            mCommentLv.setVisibility(View.VISIBLE);
        }
        // addComments is called even when the list is empty.
        commentsAdapter.addComments(entity.getCommentList());
        // The follow state comes from the comment response, so the follow icon is correct once the
        // comments have loaded.
        isFollowed = entity.isFollow();
        mFollowBtn.setImageResource(
                isFollowed ? R.drawable.icon_follow_press : R.drawable.icon_follow);
    }

    /**
     * 请求所有评论失败，只用 toast 说明
     */
    @Override public void showCommentError() {
        UiUtils.showToast(this, getString(R.string.get_comments_failed));
    }
    /**
     * 评论发表成功：加入列表并关闭评论框与加载框
     */
    @Override public void onCommentAdded(CommentEntity.CommentInfo info) {
        // The new comment is appended; the list is then shown even if it was empty before, since
        // it now holds at least one item.
        commentsAdapter.addComment(info);
        if (commentDialog != null && commentDialog.isShowing()) {
            commentDialog.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        mEmptyView.setVisibility(View.GONE);
        mCommentLv.setVisibility(View.VISIBLE);
    }

    /**
     * Clears both the typed text and the chosen photos; the adapter check covers calls made before
     * initPopup.
     */
    final void clearCommentInput() {
        commentInput.setText("");
        if (mediaAdapter != null) {
            mediaAdapter.clearItems();
        }
    }
    /**
     * 评论失败，放出 toast
     */
    @Override public void onCommentFailed() {
        // The comment dialog is left open here, so the text stays in place for another try.
        UiUtils.showToast(this, getString(R.string.comments_post_failed));
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /******************关注后的样式更新 start*******************/
    /**
     * 关注成功，播放关注动画
     */
    @Override public void onFollowed() {
        // Unlike onUnfollowed, no image resource is set here; the follow button is passed to
        // animateFollow instead.
        isFollowed = true;
        LikeAnimationHelper mLikeAnimationHelper = new LikeAnimationHelper();
        mLikeAnimationHelper.animateLike(vBgLike, ivLike);
        mLikeAnimationHelper.animateFollow(mFollowBtn);
    }

    /**
     * 关注失败，toast 说明
     */
    @Override public void onFollowError() {
        UiUtils.showToast(this, getString(R.string.follow_failed));
    }

    /**
     * 未关注，更改图样以区分
     */
    @Override public void onUnfollowed() {
        isFollowed = false;
        mFollowBtn.setImageResource(R.drawable.icon_follow);
    }
    /******************关注后的样式更新 end*******************/

    @Override public void onLoadFinished() {
    }

    @Override public void onClick(View v) {
        // The presenter sees every click first, before the id switch below.
        presenter.onViewClick(v);
        switch (v.getId()) {
            case R.id.bt_frg_cmt_post_comment://发送评论
                submitComment();
                break;
            case R.id.iv_follow://关注按钮
                // Follow and unfollow go to the same endpoint, and isFollowed picks which
                // presenter call is made.
                if (isFollowed) {
                    presenter.unfollowCase("https://app.example/server/cyqz/api/follow",
                            caseCode);//取消关注
                }
                else {
                    presenter.followCase("https://app.example/server/cyqz/api/follow",
                            caseCode);//关注
                }
                break;
            default:
                break;
        }
    }
    /*******************评论框：评论提交 start******************/

    /**
     * 提交评论：附带位置信息，并在所选照片处理完成后提交
     */
    private void submitComment() {
        // The text is trimmed, so input made only of whitespace is rejected as empty.
        String commentText = commentInput.getText().toString().trim();
        if (TextUtils.isEmpty(commentText)) {
            Toast.makeText(activity, getString(R.string.comment_content_empty), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // The loading dialog is dismissed later by onCommentAdded or onCommentFailed.
        loadingDialog = UiUtils.createLoadingDialog(getString(R.string.submitting), activity, null);
        CommentEntity.CommentInfo comment = new CommentEntity.CommentInfo();
        comment.setContent(commentText);
        comment.setUserId(MyApplication.getInstance().getCurrentUser().getId());//得到用户信息
        comment.setmCaseCode(caseCode);
        // gpsX carries latitude and gpsY carries longitude; with no fix, String.valueOf(0.0) sends
        // "0.0" for both.
        comment.setGpsX(String.valueOf(currentLocation == null ? 0.0 : currentLocation
                .getLatitude()));
        comment.setGpsY(String.valueOf(currentLocation == null ? 0.0 : currentLocation
                .getLongitude()));
        // The address joins district, street and street number with no separator and skips empty
        // parts. For example, district "A", an empty street and number "12" give "A12".
        comment.setmAddress(currentLocation == null ? "" :
                ((TextUtils.isEmpty(currentLocation.getDistrict()) ? "" :
                        currentLocation.getDistrict()) +
                        (TextUtils.isEmpty(currentLocation.getStreet()) ? "" :
                                currentLocation.getStreet()) +
                        (TextUtils.isEmpty(currentLocation.getStreetNumber()) ? "" :
                                currentLocation.getStreetNumber())));
        // The photos are processed on the thread pool, and the comment is sent from
        // CommentSubmitCallback once processing ends.
        List<MediaItem> photos = mediaAdapter.getItems();//评论框中所选的照片
        ImageProcessTask task =
                new ImageProcessTask(photos, new CommentSubmitCallback(this, comment));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /*******************评论框：评论提交 end******************/

    /*******************评论框：拍照或选图后加入照片 start******************/
    /**
     * 处理拍照和相册选择的结果，加入评论框的照片列表
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the camera launch from onPermissionResult; request code 2 is the album
        // picker.
        switch (requestCode) {
            case 1://拍照
                // Case 1 ignores resultCode: a photo is added only when the file exists, so a
                // cancelled capture adds nothing. photoPath is null when the camera had no file.
                if (photoPath == null) {
                    break;
                }
                File photoFile = new File(photoPath);
                if (photoFile.exists()) {
                    List<MediaItem> items = mediaAdapter.getItems();
                    MediaItem mediaItem = new MediaItem();
                    mediaItem.path = photoPath;
                    mediaItem.displayName = photoFile.getName();
                    // The new photo is appended to the adapter's current list, which is then set
                    // back so the adapter reloads.
                    items.add(mediaItem);
                    mediaAdapter.setItems(items);//添加指定项后重新加载
                }
                break;
            case 2://相册选择
                // Only RESULT_OK is handled; the returned list is handed to setItems on its own,
                // without the photos already shown.
                if (resultCode == Activity.RESULT_OK) {
                    List<MediaItem> items =
                            (List<MediaItem>)data.getSerializableExtra("extra_albums_list");
                    mediaAdapter.setItems(items);
                }
                break;
            default:
                break;
        }
    }

    /*******************评论框：拍照或选图后加入照片 end******************/

    /*******************展示案件描述：页面配置 start******************/
    /**
     * 案件描述：依次显示各个键值对，之间以分隔符隔开
     */
    private void showDescription(ArrayMap<String, String> caseDescription) {

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // Keys come out in the ArrayMap's own iteration order, which follows key hashes rather
        // than insertion order.
        Set<String> keys = caseDescription.keySet();//取出所有键并存入集合中
        List<String> list = new ArrayList<>(keys);
        for (int i = 0; i < list.size(); i++) {
            // Both strings passed to SpanUtils are built the same way.
            String keyWithExtra = list.get(i) + " : ";
            String backKeyWithExtra = list.get(i) + " : ";
            //设置键的文字效果
            spannable.append(SpanUtils.highlightBoldText(activity, keyWithExtra, backKeyWithExtra,
                    R.color.date_color));
            //设置值的文字效果
            spannable.append(SpanUtils.highlightText(activity, caseDescription.get(list.get(i)),
                    caseDescription.get(list.get(i)), R.color.date_color));
            // A separator goes only between items, so n items get n−1 separators. For example,
            // {a=1, b=2} gives "a : 1    /    b : 2", and an empty map leaves the text empty.
            if (i != list.size() - 1) {//不是最后一项时添加分隔符
                spannable.append(
                        SpanUtils.highlightText(activity, "    /    ", "    /    ", R.color.string));
            }
        }
        mDesKeyOne.setText(spannable);
    }
    /**
     * 显示案件信息，只显示前三个条目
     */
    private void showInfoItems(ArrayMap<String, String> info) {
        Set<String> keys = info.keySet();
        List<String> list = new ArrayList<>(keys);
        // Only positions 0, 1 and 2 fill a row and any later keys are ignored; rows are made
        // visible here but never hidden again.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                mInfoKeyOneTv.setText(list.get(i) + " : ");
                mInfoValueOneTv.setText(info.get(list.get(i)));
                mInfoKeyOneTv.setVisibility(View.VISIBLE);
                mInfoValueOneTv.setVisibility(View.VISIBLE);
            }
            else if (i == 1) {
                mInfoKeyTwoTv.setText(list.get(i) + " : ");
                mInfoValueTwoTv.setText(info.get(list.get(i)));
                mInfoKeyTwoTv.setVisibility(View.VISIBLE);
                mInfoValueTwoTv.setVisibility(View.VISIBLE);
            }
            else if (i == 2) {
                mInfoKeyThreeTv.setText(list.get(i) + " : ");
                mInfoValueThreeTv.setText(info.get(list.get(i)));
                mInfoKeyThreeTv.setVisibility(View.VISIBLE);
                mInfoValueThreeTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override public void onShareQq() {
        shareToQq();
    }

    @Override public void onShareQZone() {
        shareToQZone();
    }

    @Override public void onShareWechat() {
        shareToWechat();
    }

    @Override public void onShareWechatMoments() {
        shareToWechatMoments();
    }

    public void shareToQq() {
        // Each share method refuses to share until a detail has been shown.
        if (detailEntity == null) {
            UiUtils.showToast(activity, getString(R.string.detail_share_failed));
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        // QQ and QZone get the app name as title and the case title as text, and link the share
        // URL through setTitleUrl.
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(getString(R.string.app_name));
        params.setText(caseTitle);
        // The first case image is used when there is one; otherwise a fixed icon URL is used.
        if (imageUrls != null && imageUrls.length > 0) {//无图片时使用默认图片
            params.setImageUrl(ApiUrls.passThrough(imageUrls[0]));
        }
        else {
            params.setImageUrl("https://app.example/server/cyqz/images/app_icon.png");
        }
        params.setTitleUrl(detailEntity.getShareURL());
        Platform platformQQ = ShareSDK.getPlatform(QQ.NAME);
        // The activity is the listener, so results come back through onComplete, onError or
        // onCancel.
        platformQQ.setPlatformActionListener(this);
        platformQQ.share(params);
    }

    public void shareToQZone() {
        if (detailEntity == null) {
            UiUtils.showToast(activity, getString(R.string.detail_share_failed));
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(getString(R.string.app_name));
        params.setText(caseTitle);
        if (imageUrls != null && imageUrls.length > 0) {
            params.setImageUrl(ApiUrls.passThrough(imageUrls[0]));
        }
        else {
            params.setImageUrl("https://app.example/server/cyqz/images/app_icon.png");
        }
        params.setTitleUrl(detailEntity.getShareURL());
        Platform platformQZ = ShareSDK.getPlatform(QZone.NAME);
        platformQZ.setPlatformActionListener(this);
        platformQZ.share(params);
    }

    public void shareToWechat() {
        if (detailEntity == null) {
            UiUtils.showToast(activity, getString(R.string.detail_share_failed));
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        // Wechat differs from QQ: the title is the case title, the text is the case content, and
        // the link is set through setUrl.
        params.setTitle(caseTitle);
        params.setText(detailEntity.getCaseContent());
        params.setUrl(detailEntity.getShareURL());
        if (imageUrls != null && imageUrls.length > 0) {
            params.setImageUrl(ApiUrls.passThrough(imageUrls[0]));
        }
        else {
            params.setImageUrl("https://app.example/server/cyqz/images/app_icon.png");
        }
        Platform platformWX = ShareSDK.getPlatform(Wechat.NAME);
        platformWX.setPlatformActionListener(this);
        platformWX.share(params);
    }

    public void shareToWechatMoments() {
        if (detailEntity == null) {
            UiUtils.showToast(activity, getString(R.string.detail_share_failed));
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        // Moments sets a title and a link but no text.
        params.setTitle(caseTitle);
        params.setUrl(detailEntity.getShareURL());
        if (imageUrls != null && imageUrls.length > 0) {
            params.setImageUrl(ApiUrls.passThrough(imageUrls[0]));
        }
        else {
            params.setImageUrl("https://app.example/server/cyqz/images/app_icon.png");
        }
        Platform platformWXMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        platformWXMoments.setPlatformActionListener(this);
        platformWXMoments.share(params);
    }

    @Override public void onCancel(Platform platform, int i) {
        // A cancel sends code 6 whatever the platform was.
        shareHandler.sendEmptyMessage(6);
    }

    @Override public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Completion codes are chosen by platform name; a platform other than these four sends
        // nothing.
        if (platform.getName().equals(QQ.NAME)) {
            shareHandler.sendEmptyMessage(1);
        }
        else if (platform.getName().equals(QZone.NAME)) {
            shareHandler.sendEmptyMessage(2);
        }
        else if (platform.getName().equals(Wechat.NAME)) {
            shareHandler.sendEmptyMessage(3);
        }
        else if (platform.getName().equals(WechatMoments.NAME)) {
            shareHandler.sendEmptyMessage(4);
        }
    }

    @Override public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
        // Error code 5 carries the throwable's message as obj.
        Message msg = new Message();
        msg.what = 5;
        msg.obj = throwable.getMessage();
        shareHandler.sendMessage(msg);
    }

    @Override public void onLocateStart() {

    }

    @Override public void onLocateSuccess(BDLocation location) {
        // Each fix overwrites the one before, so a comment always uses the latest.
        currentLocation = location;
    }

    @Override public void onLocateFail() {
    }

    /**
     * 权限申请通过：相机权限通过后打开相机拍照
     */
    @Override public void onPermissionResult(int requestCode) {
        // Only request code 123 is acted on. It launches the camera with request code 1, which
        // onActivityResult matches.
        if (123 == requestCode) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Without external storage no output file is set; case 1 of onActivityResult then
            // finds no path and adds nothing.
            photoPath = null;
            if (StorageUtils.isExternalStorageMounted()) {
                // The output path is the photo cache directory, then a new file name, then ".png".
                photoPath = CachePaths.photoDir()
                        + FileNameUtils.newFileName()
                        + ".png";
                File file = new File(photoPath);
                // Uri.fromFile gives a file: URI pointing at that path.
                Uri uriForFile = Uri.fromFile(file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
            }
            //跳转去相机页面，结果在 onActivityResult 中处理
            startActivityForResult(intent, 1);
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied, which
        // forward to the PermissionCallback and PermissionDeniedListener methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override public void onPermissionsGranted(int requestCode, List<String> perms) {
        onPermissionResult(requestCode);
    }

    @Override public void onPermissionsDenied(int requestCode, List<String> perms) {
        onPermissionDenied(requestCode, perms);
    }

    /**
     * A denial does nothing, so the camera is simply not opened.
     */
    @Override public void onPermissionDenied(int requestCode, List<String> perms) {
    }

    /**
     * 去除详情文本中的下划线
     */
    private void applyNoUnderline() {
        NoUnderlineSpan span = new NoUnderlineSpan();
        CharSequence detailText = mDetailContent.getText();
        // Only Spannable text gets the span; text of any other kind is left as it is.
        if (detailText instanceof Spannable) {
            Spannable spannable = (Spannable)detailText;
            spannable.setSpan(span, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 隐藏线索、评论与案件信息区域
     */
    public void hideSections() {
        // These sections are hidden as a group, and no code here shows them again.
        mClueLabel.setVisibility(View.GONE);
        mClueLine.setVisibility(View.GONE);
        mCommentListLayout.setVisibility(View.GONE);
        mCommentArea.setVisibility(View.GONE);
        mInfoLayout.setVisibility(View.GONE);
    }

}
