package com.dorvaza.cyqz.home.news;

import com.dorvaza.cyqz.entity.BannerEntity;
import com.dorvaza.cyqz.entity.CaseEntity;

import java.util.List;

import rx.Observable;

/**
 * Data source for the news presenter
 */
public interface NewsRepository {

    /**
     * Emits the JSON body of the banner list.
     */
    Observable<String> loadBanners();

    /**
     * Emits the JSON body of one page of cases.
     */
    Observable<String> loadCasePage(String caseType, int pageSize, int page);

    List<BannerEntity> getBanners(String body);

    CaseEntity getCase(String body);
}
