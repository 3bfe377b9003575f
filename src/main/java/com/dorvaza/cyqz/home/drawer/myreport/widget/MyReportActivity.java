/*
 * Shows the user's own reported cases in the shared drawer screen. It supplies the title, a
 * report-list URL built from userId, page and pageSize, a MyReportAdapter and the load callbacks.
 * Each successful load parses the JSON into a ReportCaseEntity, takes the page number and
 * next-page flag from it, and appends its rows.
 */
package com.dorvaza.cyqz.home.drawer.myreport.widget;

import com.leau.utils.json.JsonUtils;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.ApiUrls;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.entity.ReportCaseEntity;
import com.dorvaza.cyqz.home.base.BaseCaseAdapter;
import com.dorvaza.cyqz.home.drawer.BaseDrawerItemActivity;
import com.dorvaza.cyqz.home.drawer.myreport.adapter.MyReportAdapter;

import java.util.List;

/**
 * 我的上报
 */
public class MyReportActivity extends BaseDrawerItemActivity {


    /**
     * Holds only the latest page's response; getDataList reads it and works only after a load has
     * succeeded.
     */
    private ReportCaseEntity reportEntity;

    @Override
    public void initExtraViews() {
        mTitleTv.setText(getString(R.string.drawer_report));
    }

    @Override
    public String getRequestUrl() {
        return ApiUrls.tipoffsUrl(userId, page, pageSize);
    }

    @Override
    public BaseCaseAdapter createAdapter() {
        return new MyReportAdapter(this);
    }

    @Override
    public void onDataLoaded(String json) {
        reportEntity = JsonUtils.fromJson(json, ReportCaseEntity.class);
        // The response gives the page just loaded and whether loading more is allowed.
        this.page = reportEntity.getCurrentPage();
        this.loadMoreEnabled = reportEntity.getIsHasNextPage();

        adapter.addData(reportEntity.getmDataList());
    }

    @Override
    public List getDataList() {
        return reportEntity.getmDataList();
    }

    @Override
    public void onDataFailed() {
        UiUtils.showToast(context, getString(R.string.load_report_list_failed));
    }

    @Override
    public int[] getItemPaddings() {
        // Dimension resource ids, not pixel values.
        return new int[]{R.dimen.space_8, R.dimen.space_8};
    }
}
