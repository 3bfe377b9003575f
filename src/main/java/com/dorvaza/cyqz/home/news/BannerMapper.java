package com.dorvaza.cyqz.home.news;

import com.dorvaza.cyqz.entity.BannerEntity;

import java.util.List;

import rx.functions.Func1;

/**
 * Mapper that parses the JSON body of the banner list into banners
 */
class BannerMapper implements Func1<String, List<BannerEntity>> {

    final NewsPresenterImpl presenter;

    BannerMapper(NewsPresenterImpl newsPresenter) {
        presenter = newsPresenter;
    }

    /**
     * Runs on the subscribe thread, so the repository call may block.
     */
    public List<BannerEntity> parseBanners(String body) {
        return presenter.repository.getBanners(body);
    }

    @Override
    public List<BannerEntity> call(String body) {
        return parseBanners(body);
    }
}
