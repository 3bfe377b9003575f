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
     * Each emitted id is mapped to that case's banners.
     */
    Observable<String> loadNewsIds();

    /**
     * Each emitted string is mapped to a case entity by its id.
     */
    Observable<String> loadCasePage(String lastCaseId, int page, int pageSize);

    List<BannerEntity> getBanners(String caseId);

    CaseEntity getCase(String caseId);
}
