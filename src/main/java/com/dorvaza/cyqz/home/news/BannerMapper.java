package com.dorvaza.cyqz.home.news;

import com.dorvaza.cyqz.entity.BannerEntity;

import java.util.List;

import rx.functions.Func1;

/**
 * Mapper that given a caseId, retrieves the banner for it
 */
class BannerMapper implements Func1<String, List<BannerEntity>> {

    final NewsPresenterImpl presenter;

    BannerMapper(NewsPresenterImpl newsPresenter) {
        presenter = newsPresenter;
    }

    /**
     * Runs on the subscribe thread, so the repository call may block.
     */
    public List<BannerEntity> getBannersForCase(String caseId) {
        return presenter.repository.getBanners(caseId);
    }

    @Override
    public List<BannerEntity> call(String id) {
        return getBannersForCase(id);
    }
}
