/*
 * Screen contract that NewsPresenterImpl drives. It sets up the list and load-more, shows banners
 * and case pages, opens a case by position, and hides loading or shows errors.
 */
package com.dorvaza.cyqz.home.news;

import com.dorvaza.cyqz.entity.BannerEntity;
import com.dorvaza.cyqz.entity.CaseEntity;

import java.util.List;

/**
 * View driven by {@link com.dorvaza.cyqz.home.news.NewsPresenterImpl}
 */
public interface NewsView {

    void initList();

    void openCase(int position);

    void showCase(CaseEntity entity);

    void showBanners(List<BannerEntity> banner);

    void initLoadMore();

    void showError();

    void hideLoading();

}
