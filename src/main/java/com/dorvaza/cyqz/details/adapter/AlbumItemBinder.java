/*
 * Contract for drawing one cell from its view type and item, which may be null.
 */
package com.dorvaza.cyqz.details.adapter;

import android.view.View;

import com.dorvaza.cyqz.details.albums.MediaItem;

public interface AlbumItemBinder {

    void bindItem(View view, int type, MediaItem item);
}
