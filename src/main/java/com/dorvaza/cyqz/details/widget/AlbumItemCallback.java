/*
 * Binds one album grid cell. Type 1 shows the add-photo drawable, and type 2 shows the item's
 * photo from ImageLoader's memory cache. On a cache miss it shows a loading drawable while
 * ImageLoader fetches the photo at size 200. Other types leave the view unchanged.
 */
package com.dorvaza.cyqz.details.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.details.adapter.AlbumItemBinder;
import com.dorvaza.cyqz.details.albums.ImageLoader;
import com.dorvaza.cyqz.details.albums.MediaItem;

class AlbumItemCallback implements AlbumItemBinder {
    final DetailsActivity activity;

    AlbumItemCallback(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindItem(View itemView, int type, MediaItem item) {
        ImageView imageView = (ImageView) itemView;

        if (type == 1) {
            imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.comment_add_photo));
        } else if (type == 2) {
            // The cache is keyed by file path, the same value display receives.
            Bitmap imgCache = ImageLoader.getBitmap(item.path);
            if (imgCache != null) {
                imageView.setImageBitmap(imgCache);
            } else {
                imageView.setImageResource(R.drawable.comment_photo_loading);
                ImageLoader.display(activity.activity, item.path, imageView, 200, R.drawable.comment_photo_loading);
            }
        }
    }
}
