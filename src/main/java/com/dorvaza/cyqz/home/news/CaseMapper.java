package com.dorvaza.cyqz.home.news;

import com.dorvaza.cyqz.entity.CaseEntity;

import rx.functions.Func1;

/**
 * Mapper that given a caseId, retrieves the corresponding case entity
 */
class CaseMapper implements Func1<String, CaseEntity> {
    final NewsPresenterImpl presenter;

    CaseMapper(NewsPresenterImpl newsPresenter) {
        presenter = newsPresenter;
    }

    /**
     * Called on the io thread through map; a thrown exception reaches onError.
     */
    public CaseEntity getCaseById(String id) {
        return presenter.repository.getCase(id);
    }

    @Override
    public CaseEntity call(String id) {
        return getCaseById(id);
    }
}
