/*
 * Click handler for the done button. It calls AlbumsActivity.deliver(), which sends the current
 * selection, even an empty one, to the handler or back to the caller.
 */
package com.dorvaza.cyqz.details.albums;

import android.view.View;

/**
 * Hands the selected pictures over.
 */
class AlbumsDoneListener implements View.OnClickListener {
    final AlbumsActivity activity;

    AlbumsDoneListener(AlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deliver();
    }
}
