package com.dorvaza.cyqz.customview.Banner;

/**
 * Turns the banner to its next page; the banner posts it again after each turn.
 */
class BannerScrollTask implements Runnable {

    final BaseIndicatorBanner<?, ?> banner;

    BannerScrollTask(BaseIndicatorBanner<?, ?> banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        // scrollToNext posts this task again, so one post keeps the banner turning.
        banner.scrollToNext();
    }
}
