/*
 * Previews a list of media items with paging and deletion. onCreate binds the remove button, reads
 * the start position and item list from the launching intent, then sets up toolbar and pager; a
 * counter shows the position as n / total. Deletion goes through a confirmation dialog whose
 * listeners edit albums directly, and leaving by back or toolbar returns the possibly shortened
 * list as the result.
 */
package com.dorvaza.cyqz.photoActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.customview.MessageDialog;
import com.dorvaza.cyqz.details.albums.MediaItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 图片预览Activity
 * 支持删除图片
 */
public class PreviewActivity extends AppCompatActivity {

    PreviewActivity selfRef;

    //当前视图页面的位置
    int currentPosition = 0;

    //当前标题栏
    private Toolbar toolbar;

    //视图界面切换的监听
    private ViewPager.OnPageChangeListener pageChangeListener;

    //页面viewPager的适配器
    PreviewPagerAdapter pagerAdapter;

    //视图切换
    private PhotoViewPager viewPager;

    //当前图片的位置
    private TextView counterText;

    //图片集合数据
    List<MediaItem> albums = new ArrayList(0);

    // 删除确认对话框
    MessageDialog deleteDialog;

    @BindView(R.id.removeBtn)
    Button mDeleteBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._deprecated_activity_preview);
        // Must follow setContentView so the remove button exists to be found.
        ButterKnife.bind(this);
        selfRef = this;

        // Looked up before loading, because setupViewPager writes the counter text.
        this.initCounterView();
        loadAlbums();
    }

    private void loadAlbums() {
        // A missing position extra defaults to the first page.
        this.currentPosition = this.getIntent().getIntExtra("extra_current_position", 0);
        List imageList = (List) this.getIntent().getSerializableExtra("extra_albums_list");
        // Items with id -1 are dropped; a null or empty list leaves albums empty.
        if (imageList != null && imageList.size() != 0) {
            Iterator iterator = imageList.iterator();

            while (iterator.hasNext()) {
                MediaItem image = (MediaItem) iterator.next();
                if (image.id != -1) {
                    this.albums.add(image);
                }
            }
        } else {
            this.albums = new ArrayList();
        }

        this.setupToolbar();
        this.setupViewPager();
    }

    private void setupToolbar() {
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.toolbar.setNavigationIcon(R.mipmap.g_nsl);
        this.setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    private void initCounterView() {
        this.counterText = (TextView) this.findViewById(R.id.text_photo_counter);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.removeBtn)
    void onDelete() {
        // Does nothing on an empty list; the dialog is kept in deleteDialog so its listeners can
        // dismiss it.
        if (this.albums != null && !this.albums.isEmpty()) {
            deleteDialog = UiUtils.showMessageDialog(this,
            getString(R.string.dialog_ensure),
            getString(R.string.delImgWarn),
            getString(R.string.dialog_confirm),
            getString(R.string.cancel),
            new DeleteConfirmListener(this),
            new DismissDialogListener(this)
            );
        }
    }

    @Override
    public void onBackPressed() {
        this.finishWithResult();
    }

    /**
     * Returns the list under the same key it arrived with, with RESULT_OK on every exit through
     * here, even when nothing was deleted; albums is always an ArrayList, so the cast holds.
     */
    private void finishWithResult() {
        Intent i = new Intent();
        i.putExtra("extra_albums_list", (Serializable) this.albums);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.setResult(RESULT_OK, i);
        this.finish();
    }

    private void setupViewPager() {
        this.viewPager = (PhotoViewPager) this.findViewById(R.id.view_pager);
        // Keeps one page alive on each side of the current one.
        this.viewPager.setOffscreenPageLimit(1);
        // 15 dp gap in pixels; e.g. density 3.0 gives 45 px.
        int pageMargin = (int) (this.getResources().getDisplayMetrics().density * 15.0F);
        this.viewPager.setPageMargin(pageMargin);
        this.pagerAdapter = new PreviewPagerAdapter(this);
        this.viewPager.setAdapter(this.pagerAdapter);
        // Set after the adapter so the pager knows the page count.
        this.viewPager.setCurrentItem(this.currentPosition);
        this.pageChangeListener = new PreviewPageChangeListener(this);
        this.viewPager.setOnPageChangeListener(this.pageChangeListener);
        this.refreshCounter();
    }

    /**
     * Writes the counter only for a non-empty list and an in-range position; otherwise the text
     * keeps its old value.
     */
    final void refreshCounter() {
        if (this.albums != null) {
            int countSize = this.albums.size();
            if (countSize != 0 && this.currentPosition < countSize) {
                this.updateCounterText();
            }
        }
    }

    /**
     * 1-based position over total; e.g. position 2 of 5 items shows "3 / 5".
     */
    final void updateCounterText() {
        this.counterText.setText(Integer.toString(this.currentPosition + 1).concat(" / ").concat(Integer.toString(this.albums.size())));
    }
}
