/*
 * Drawer screen that lists the user's clues page by page with MyClueAdapter. It builds each
 * request from userId, page and pageSize and parses the JSON result into a ClueEntity. From that
 * entity it updates page and loadMoreEnabled. Tapping a row opens DetailsActivity for that row's
 * case.
 */
package com.dorvaza.cyqz.home.drawer.myclue.widget;

import android.content.Intent;
import android.view.View;

import com.leau.utils.json.JsonUtils;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.ApiUrls;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.details.widget.DetailsActivity;
import com.dorvaza.cyqz.entity.ClueEntity;
import com.dorvaza.cyqz.home.base.BaseCaseAdapter;
import com.dorvaza.cyqz.home.drawer.BaseDrawerItemActivity;
import com.dorvaza.cyqz.home.drawer.myclue.adapter.MyClueAdapter;

import java.util.List;

/**
 * 我的线索
 */
public class MyClueActivity extends BaseDrawerItemActivity {
    private ClueEntity clueEntity;

    @Override
    public void initExtraViews() {
        mTitleTv.setText(getString(R.string.my_clue));
    }

    @Override
    public String getRequestUrl() {
        return ApiUrls.commentsPageUrl(userId, page, pageSize);
    }

    @Override
    public BaseCaseAdapter createAdapter() {
        return new MyClueAdapter(this);
    }

    @Override
    public void onDataLoaded(String result) {
        // Each successful load appends the newly parsed page to the adapter's items.
        clueEntity = JsonUtils.fromJson(result, ClueEntity.class);
        // The server's current page replaces the local counter, and loadMoreEnabled follows the
        // has-next-page flag.
        this.page = clueEntity.getCurrentPage();
        this.loadMoreEnabled = clueEntity.getIsHasNextPage();
        adapter.addData(clueEntity.getmDataList());
    }

    @Override
    public List getDataList() {
        // Returns only the most recently parsed page's list; clueEntity is assigned only in
        // onDataLoaded.
        return clueEntity.getmDataList();
    }

    @Override
    public void onDataFailed() {
        UiUtils.showToast(context, getString(R.string.error_load_clues));
    }

    @Override
    public void onItemClick(View view) {
        // The adapter maps the view to a position through the holder in its tag. The case name,
        // not the clue title, is sent as case_title.
        ClueEntity.CommentInfo clueInfo = (ClueEntity.CommentInfo) adapter.getItem(adapter.getPosition(view));
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("case_code", clueInfo.getmCaseCode());
        intent.putExtra("case_title", clueInfo.getCaseName());
        startActivity(intent);
    }

    @Override
    public int[] getItemPaddings() {
        // The entries are dimension resource ids, not pixel values.
        int[] paddings = new int[2];
        paddings[0] = R.dimen.sixty_dp;
        paddings[1] = R.dimen.sixteen_dp;
        return paddings;
    }

}
