package com.dorvaza.cyqz.home.news;

import com.dorvaza.cyqz.entity.CaseEntity;

import rx.Subscriber;

/**
 * Listener thats gets called whenever the results is ready
 */
class CaseSubscriber extends Subscriber<CaseEntity> {

    final NewsPresenterImpl presenter;

    CaseSubscriber(NewsPresenterImpl newsPresenter) {
        presenter = newsPresenter;
    }

    /**
     * Shows the loaded case
     *
     * @param caseEntity the case entity
     */
    public void onCaseLoaded(CaseEntity caseEntity) {
        // content has been loaded
        presenter.view.showCase(caseEntity);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden only on error; a successful case load leaves it to the view.
        presenter.view.hideLoading();
        presenter.view.showError();
    }

    @Override
    public void onNext(CaseEntity caseEntity) {
        onCaseLoaded(caseEntity);
    }
}
