/*
 * Background looper thread that loads thumbnails for one ThumbnailLoader. Each requestLoad posts a
 * message. Handling it walks the owner's pending requests and loads every entry still NOT_LOADED
 * as an image MINI_KIND thumbnail, then marks it LOADED. Finally it posts message 2 to the owner's
 * UI handler so waiting views are updated.
 */
package com.dorvaza.cyqz.details.albums;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;

class ThumbnailThread extends HandlerThread implements Handler.Callback {
    private Handler handler;
    final ThumbnailLoader owner;

    public ThumbnailThread(ThumbnailLoader owner) {
        super("FileIconLoader");
        this.owner = owner;
    }

    public void requestLoad() {
        if (handler == null) {
            // getLooper blocks until the started thread has its looper, so requestLoad must come
            // after start, as ThumbnailLoader does.
            handler = new Handler(getLooper(), this);
        }
        handler.sendEmptyMessage(0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        for (ThumbnailRequest req : owner.pendingViews.values()) {
            ThumbnailEntry entry = ThumbnailLoader.entryCache.get(req.path);
            if (entry != null && entry.state == ThumbnailEntry.STATE_NOT_LOADED) {
                // Marking LOADING first keeps loadCached from resetting the entry while the bitmap
                // is being fetched.
                entry.state = ThumbnailEntry.STATE_LOADING;
                if (req.mediaId == 0) {
                    // The id is resolved here, off the UI thread, and stored in the request; the
                    // lookup always uses the images table.
                    req.mediaId = owner.queryMediaId(req.path, false);
                }
                if (req.mediaId == 0) {
                    Log.e("FileIconLoader", "Fail to get dababase id for:" + req.path);
                }
                Bitmap thumbnail = loadThumbnail(req.mediaId);
                // A null bitmap leaves the entry empty, which loadCached then treats as finished.
                entry.setBitmap(thumbnail);
                entry.state = ThumbnailEntry.STATE_LOADED;
                ThumbnailLoader.entryCache.put(req.path, entry);
            }
        }
        owner.handler.sendEmptyMessage(2);
        return true;
    }

    private Bitmap loadThumbnail(long mediaId) {
        return MediaStore.Images.Thumbnails.getThumbnail(owner.context.getContentResolver(), mediaId, MediaStore.Images.Thumbnails.MINI_KIND, null);
    }
}
