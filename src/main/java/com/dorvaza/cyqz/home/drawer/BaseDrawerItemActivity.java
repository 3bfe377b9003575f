/*
 * Base screen for a paged list fetched over HTTP, where subclasses supply the URL, adapter,
 * parsing and data list. onCreate binds the views, sets up the toolbar, list and load-more footer,
 * then requests data. DrawerDataCallback hands the response to onDataLoaded or onDataFailed and
 * switches to the empty image when needed. page and loadMoreEnabled are shared with
 * DrawerLoadMoreListener, which bumps page and calls loadData again.
 */
package com.dorvaza.cyqz.home.drawer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leau.utils.http.HttpRequest;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.customview.refreshlayout.LoadingFooter;
import com.dorvaza.cyqz.customview.refreshlayout.RefreshView;
import com.dorvaza.cyqz.customview.refreshlayout.ScrollStyle;
import com.dorvaza.cyqz.customview.DividerBuilder;
import com.dorvaza.cyqz.home.base.BaseCaseAdapter;
import com.dorvaza.cyqz.home.news.NewsItemListener;

import java.util.List;

public abstract class BaseDrawerItemActivity extends AppCompatActivity implements NewsItemListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycleView;
    @BindView(R.id.refresh_view)
    RefreshView mLoadMoreView;
    @BindView(R.id.txt_toolbar_title)
    public TextView mTitleTv;
    @BindView(R.id.imgv_empty)
    ImageView mEmptyView;

    public Context context;

    protected BaseCaseAdapter adapter;

    /**
     * Starts at 1; DrawerLoadMoreListener is the only shown code that increments it, so subclasses
     * decide when it is read or reset.
     */
    public int page = 1;
    public final int pageSize = 10;     //每次请求获取的数目
    public boolean loadMoreEnabled;     //是否可以加载次页

    /**
     * Read once when the activity is instantiated, before onCreate, so a current user must already
     * be set in MyApplication.
     */
    public final int userId;

    public BaseDrawerItemActivity() {
        userId = MyApplication.getInstance().getCurrentUser().getId();
    }

    private Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_list);
        // Binding must come before the init calls below, which all use the bound views.
        ButterKnife.bind(this);

        initToolbar();
        initRecyclerView();
        initLoadMore();
        loadData();

        showLoadingDialog();
    }

    private void showLoadingDialog() {
        loadingDialog = UiUtils.createLoadingDialog(getString(R.string.label_uploading), this, null);
    }

    /**
     * Called by DrawerDataCallback on both success and failure; the null check covers calls made
     * before the dialog exists, and isShowing avoids dismissing twice.
     */
    final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void initLoadMore() {
        mLoadMoreView.setType(ScrollStyle.FOLLOW);
        mLoadMoreView.setListener(new DrawerLoadMoreListener(this));
        mLoadMoreView.setFooter(new LoadingFooter(MyApplication.getAppContext()));
    }

    final void finishLoadMore() {
        mLoadMoreView.finishLoadMore();
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_alpha_white);
        mToolbar.setNavigationOnClickListener(new ToolbarBackListener(this));
        // Runs after the toolbar is installed, so subclasses can fill mTitleTv or other views.
        initExtraViews();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());

        // Only the first two entries of getItemPaddings are read, so subclasses must return at
        // least two.
        mRecycleView.addItemDecoration(new DividerBuilder(context)
                .color(getResources().getColor(R.color.divider))
                .drawable(R.dimen.divider_height)
                .paddings(getItemPaddings()[0], getItemPaddings()[1])
                .build());

        // The adapter is kept in a field because DrawerDataCallback checks its item count on
        // failure.
        adapter = createAdapter();

        mRecycleView.setAdapter(adapter);
    }

    final void loadData() {
        // The URL is asked for on every call, so a subclass can build it from the current page and
        // pageSize.
        String url = getRequestUrl();

        HttpRequest.getInstance().url(url).build()
                .execute(new DrawerDataCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view) {

    }

    //可以重写方法，以初始化更多的View组件
    public abstract void initExtraViews();

    /**
     * Receives the raw response body; DrawerDataCallback reads getDataList right after this, so
     * the list must be updated here.
     */
    public abstract void onDataLoaded(String results);

    public abstract void onDataFailed();

    public abstract String getRequestUrl();

    public abstract BaseCaseAdapter createAdapter();

    public abstract List getDataList();

    public abstract int[] getItemPaddings();
}
