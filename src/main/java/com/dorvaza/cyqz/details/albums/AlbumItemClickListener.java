/*
 * Passes the tapped grid position to AlbumsActivity.onItemPicked, which either delivers that
 * picture at once or toggles whether it is selected.
 */
package com.dorvaza.cyqz.details.albums;

import android.view.View;
import android.widget.AdapterView;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final AlbumsActivity activity;

    AlbumItemClickListener(AlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemPicked(position);
    }
}
