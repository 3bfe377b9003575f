/*
 * Fills an image cell of the tip-off photo grid, using the image cache first and otherwise loading
 * the file into the same view through ImageLoader.
 */
package com.dorvaza.cyqz.home.report.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.details.adapter.AlbumItemBinder;
import com.dorvaza.cyqz.details.albums.ImageLoader;
import com.dorvaza.cyqz.details.albums.MediaItem;

/**
 * Binds a cell of the photo grid: type 1 is the add-photo cell, type 2 the photo's thumbnail.
 */
class ReportThumbLoader implements AlbumItemBinder {
    final ReportEditActivity activity;

    ReportThumbLoader(ReportEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindItem(View view, int type, MediaItem item) {
        ImageView imageView = (ImageView) view;
        if (type == 1) {
            imageView.setImageResource(R.drawable.report_add_photo);
        } else if (type == 2) {
            Bitmap imgCache = ImageLoader.getBitmap(item.path);
            // A cache hit is shown at once. On a miss the placeholder goes in first, so the cell
            // shows the loading image rather than whatever it held before while ImageLoader
            // fetches this path.
            if (imgCache != null) {
                imageView.setImageBitmap(imgCache);
            } else {
                imageView.setImageResource(R.drawable.comment_photo_loading);
                ImageLoader.display(activity, item.path, imageView, 200, R.drawable.comment_photo_loading);
            }
        }
    }
}
