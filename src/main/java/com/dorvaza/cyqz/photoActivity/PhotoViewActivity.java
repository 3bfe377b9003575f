package com.dorvaza.cyqz.photoActivity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;

/**
 * 案件照片全屏查看
 * Started with the photo URLs in extra "urls"; one zoomable page per photo, with an "i / N"
 * indicator.
 */
public class PhotoViewActivity extends AppCompatActivity {

    Context context;

    String[] photoUrls;

    int photoCount;

    int currentIndex;

    // Shown by each page while its photo loads; GlideLoadListener dismisses it.
    Dialog loadingDialog;

    private TextView pageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        context = this;
        // The starting intent must carry "urls"; without it this is null and the next line throws.
        photoUrls = getIntent().getStringArrayExtra("urls");
        photoCount = photoUrls.length;
        // One dialog for the whole activity, shared by every page's load.
        loadingDialog = UiUtils.createLoadingDialog(getString(R.string.photo_loading), this, null);

        pageInfo = (TextView) findViewById(R.id.photo_page_info);
        PhotoViewPager viewPager = (PhotoViewPager) findViewById(R.id.photo_pager);
        viewPager.setAdapter(new PhotoPagerAdapter(this));
        viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
        findViewById(R.id.photo_close).setOnClickListener(new FinishOnClickListener(this));
        // currentIndex starts at 0, so the indicator first reads "1 / N"; later page changes go
        // through PhotoPageChangeListener.
        updatePageInfo();
    }

    /**
     * Shows the 1-based page number, e.g. index 1 of 3 reads "2 / 3".
     */
    void updatePageInfo() {
        pageInfo.setText((currentIndex + 1) + " / " + photoCount);
    }
}
