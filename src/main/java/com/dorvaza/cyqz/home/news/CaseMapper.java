package com.dorvaza.cyqz.home.news;

import com.dorvaza.cyqz.entity.CaseEntity;

import rx.functions.Func1;

/**
 * Mapper that parses the JSON body of a page of cases into a case entity
 */
class CaseMapper implements Func1<String, CaseEntity> {
    final NewsPresenterImpl presenter;

    CaseMapper(NewsPresenterImpl newsPresenter) {
        presenter = newsPresenter;
    }

    /**
     * Called on the io thread through map; a thrown exception reaches onError.
     */
    public CaseEntity parseCase(String body) {
        return presenter.repository.getCase(body);
    }

    @Override
    public CaseEntity call(String body) {
        return parseCase(body);
    }
}
