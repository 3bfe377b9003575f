package com.dorvaza.cyqz.home.news;

/**
 * Interface that facilitates UI business logic
 */
public interface NewsPresenter {

    void initList();

    void onCaseClick(int position);

    /**
     * Results arrive on the main thread; errors go to the view's error state.
     */
    void loadCases(String caseType, int pageSize, int page);

    void initLoadMore();

    void loadBanners();
}
