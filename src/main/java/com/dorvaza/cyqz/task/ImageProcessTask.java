package com.dorvaza.cyqz.task;

import android.os.AsyncTask;

import com.dorvaza.cyqz.common.ImageUtils;
import com.dorvaza.cyqz.common.ResultCallback;
import com.dorvaza.cyqz.config.CachePaths;
import com.dorvaza.cyqz.details.albums.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Prepares picked photos for upload off the main thread: each real item (the "add" placeholder
 * has no path) is compressed into the cache folder, keeping its display name, and the callback
 * gets the prepared items on the main thread, an empty list when there were none.
 */
public class ImageProcessTask extends AsyncTask<Void, Void, List<MediaItem>> {

    public interface Callback<T> extends ResultCallback<T> {
    }

    private final List<MediaItem> items;
    private final ResultCallback<List<MediaItem>> callback;

    public ImageProcessTask(List<MediaItem> items, ResultCallback<List<MediaItem>> callback) {
        // A copy, so changes to the caller's list during the background run don't reach the loop.
        this.items = new ArrayList<>(items);
        this.callback = callback;
    }

    @Override
    protected List<MediaItem> doInBackground(Void... params) {
        List<MediaItem> prepared = new ArrayList<>();
        for (MediaItem item : items) {
            if (item.path == null) {
                continue;
            }
            MediaItem upload = new MediaItem();
            upload.displayName = item.displayName;
            // E.g. "/sdcard/DCIM/a.jpg" becomes the cache dir path plus "upload_a.jpg"; two items
            // sharing a file name get the same path, and the later one is written last.
            upload.path = CachePaths.getCacheDirPath() + "upload_" + new File(item.path).getName();
            ImageUtils.compressImage(item.path, upload.path);
            prepared.add(upload);
        }
        return prepared;
    }

    @Override
    protected void onPostExecute(List<MediaItem> prepared) {
        // Runs on the main thread.
        callback.onResult(prepared);
    }
}
