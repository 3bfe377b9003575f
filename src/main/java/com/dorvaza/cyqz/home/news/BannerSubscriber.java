/*
 * Receives parsed banner lists from the presenter's banner stream, which is observed on the main
 * thread, and drives the news view. Each list hides the loading indicator and then shows the
 * banners. An error hides loading and toasts the recommend-list failure, and completion does
 * nothing.
 */
package com.dorvaza.cyqz.home.news;

import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.entity.BannerEntity;

import java.util.List;

import rx.Subscriber;

/**
 * Listener thats gets called whenever a results is ready
 */
class BannerSubscriber extends Subscriber<List<BannerEntity>> {

    final NewsPresenterImpl presenter;

    BannerSubscriber(NewsPresenterImpl newsPresenter) {
        presenter = newsPresenter;
    }

    /**
     * Loading is hidden before banners show, once per emitted list.
     */
    public void onBannersLoaded(List<BannerEntity> banners) {
        presenter.view.hideLoading();
        presenter.view.showBanners(banners);
    }

    @Override
    public void onNext(List<BannerEntity> bannerEntities) {
        onBannersLoaded(bannerEntities);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // The application context is used because the subscriber holds no activity.
        UiUtils.showToast(MyApplication.getAppContext(), MyApplication.getAppContext().getString(R.string.get_recommend_list_failed));
    }
}
