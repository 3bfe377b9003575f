package com.dorvaza.cyqz.photoActivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorvaza.cyqz.details.albums.MediaItem;

/**
 * Opens the item's file in an external viewer through an ACTION_VIEW intent.
 */
class VideoOpenListener implements android.view.View.OnClickListener
{
    final PreviewPagerAdapter adapter;
    final MediaItem item;

    public void onClick(View view)
    {
        Intent intent = new Intent("android.intent.action.VIEW");
        // The MIME type is always video/mp4, whatever the file's real format.
        intent.setDataAndType(Uri.parse(item.path), "video/mp4");
        // Started through the adapter's activity.
        adapter.activity.startActivity(intent);
    }

    VideoOpenListener(PreviewPagerAdapter pagerAdapter, MediaItem mediaItem)
    {
        adapter = pagerAdapter;
        item = mediaItem;
    }
}
