/*
 * Lists the cases the user follows inside the shared drawer screen. It gives the base activity a
 * title, a follows URL built from userId, page and pageSize, a ConcernAdapter and the load
 * callbacks. onDataLoaded parses the JSON, keeps the result, and copies the response's page number
 * and next-page flag before appending its rows. A tap on a row finds that row's CaseInfo and opens
 * DetailsActivity with the case code and title.
 */
package com.dorvaza.cyqz.home.drawer.myconcern.widget;

import android.content.Intent;
import android.view.View;

import com.leau.utils.json.JsonUtils;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.ApiUrls;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.details.widget.DetailsActivity;
import com.dorvaza.cyqz.entity.FollowCaseEntity;
import com.dorvaza.cyqz.home.base.BaseCaseAdapter;
import com.dorvaza.cyqz.home.drawer.BaseDrawerItemActivity;
import com.dorvaza.cyqz.home.drawer.myconcern.adapter.ConcernAdapter;

import java.util.List;

/**
 * 我的关注
 */
public class MyConcernActivity extends BaseDrawerItemActivity{


    /**
     * Holds only the latest page's response, so getDataList returns that page's rows, not
     * everything the adapter shows. It is set only after a load succeeds.
     */
    private FollowCaseEntity caseEntity;

    @Override
    public void initExtraViews() {
        mTitleTv.setText(getString(R.string.drawer_concern));
    }

    @Override
    public String getRequestUrl() {
        return ApiUrls.followsUrl(userId, page, pageSize);
    }

    @Override
    public BaseCaseAdapter createAdapter() {
        return new ConcernAdapter(this);
    }

    @Override
    public void onDataLoaded(String json) {
        // The page just loaded and whether more pages exist both come from the response; page is
        // overwritten, not incremented here.
        caseEntity = JsonUtils.fromJson(json, FollowCaseEntity.class);
        this.page = caseEntity.getCurrentPage();
        this.loadMoreEnabled = caseEntity.getIsHasNextPage();

        adapter.addData(caseEntity.getmDataList());
    }

    @Override
    public List getDataList() {
        return caseEntity.getmDataList();
    }

    @Override
    public void onDataFailed() {
        UiUtils.showToast(context, getString(R.string.load_case_list_failed));
    }

    @Override
    public int[] getItemPaddings() {
        // Dimension resource ids, not pixel values.
        return new int[]{R.dimen.space_12, R.dimen.space_8};
    }


    @Override
    public void onItemClick(View v) {
        FollowCaseEntity.CaseInfo info = (FollowCaseEntity.CaseInfo)
                adapter.getItem(adapter.getPosition(v));

        Intent intent = new Intent(this, DetailsActivity.class);
        intent.putExtra("case_code", info.getmCaseCode());
        intent.putExtra("case_title", info.getmCaseName());
        startActivity(intent);
    }
}
