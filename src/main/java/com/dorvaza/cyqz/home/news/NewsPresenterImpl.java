package com.dorvaza.cyqz.home.news;

import com.dorvaza.cyqz.home.base.model.CaseRepository;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presents the data to the view and handles user events
 * Presentation layer
 */
public class NewsPresenterImpl implements NewsPresenter {

    NewsView view;
    /**
     * Package access so the mappers can call the repository and the subscribers the view.
     */
    NewsRepository repository;

    public NewsPresenterImpl(NewsView view) {
        this.view = view;
        this.repository = new CaseRepository();
    }


    /**
     * Loads the banners
     */
    @Override
    public void loadBanners() {
        // Banner lookups run on a new thread each call, while case pages use the io pool.
        repository.loadBanners()
                .map(new BannerMapper(this))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BannerSubscriber(this));
    }

    @Override
    public void initList() {
        view.initList();
    }

    @Override
    public void initLoadMore() {
        view.initLoadMore();
    }

    /**
     * Loads a page of cases
     */
    @Override
    public void loadCases(String caseType, int pageSize, int page) {
        // Each emitted body is parsed by getCase off the main thread.
        repository.loadCasePage(caseType, pageSize, page)
                .map(new CaseMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CaseSubscriber(this));
    }

    /**
     * Opens the clicked case
     */
    @Override
    public void onCaseClick(int position) {
        view.openCase(position);
    }

}
