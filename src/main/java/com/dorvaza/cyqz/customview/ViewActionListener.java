package com.dorvaza.cyqz.customview;

/**
 * Share actions chosen in the ActionPopup.
 */
public interface ViewActionListener {

    /**
     * One method per share target the popup offers.
     */
    void onShareQq();

    void onShareQZone();

    void onShareWechat();

    void onShareWechatMoments();
}
