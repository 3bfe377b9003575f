package com.dorvaza.cyqz.details;

/**
 * The detail screen: the presenter's callbacks plus opening the comment box.
 */
public interface DetailLoadListener extends DetailViewCallback {

    /**
     * Opens the comment input. It is not part of the presenter callbacks.
     */
    void showCommentPopup();
}
