/*
 * Shows MediaStore thumbnails in ImageViews and loads missing ones on a background thread.
 * loadIcon either applies a cached entry or records the view and its request in pendingViews, then
 * posts message 1 to the UI handler. Handling message 1 starts the ThumbnailThread if none exists
 * yet and asks it to load. The worker fills the static entryCache, which is keyed by path and
 * shared by every loader instance, then posts message 2. dispatchPending applies finished entries
 * to waiting views and schedules another round while any remain; stop pauses both messages and
 * quits the worker.
 */
package com.dorvaza.cyqz.details.albums;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class ThumbnailLoader implements Handler.Callback {
    /**
     * Keyed by view, so a recycled view keeps only its latest request.
     */
    final ConcurrentHashMap<ImageView, ThumbnailRequest> pendingViews = new ConcurrentHashMap<ImageView, ThumbnailRequest>();
    static final ConcurrentHashMap<String, ThumbnailEntry> entryCache = new ConcurrentHashMap<String, ThumbnailEntry>();

    /**
     * Allows at most one message 1 in the queue at a time; it is cleared when that message is
     * handled.
     */
    private boolean scheduled;
    private boolean paused;

    private ThumbnailThread thread;
    final Handler handler = new Handler(this);
    final Context context;

    public ThumbnailLoader(Context context) {
        this.context = context;
    }

    /**
     * Returns true when nothing more is needed for this view: the bitmap was applied, or the entry
     * loaded empty. A new path gets a fresh entry whose state defaults to NOT_LOADED, so the
     * worker will pick it up.
     */
    private boolean loadCached(ImageView view, String path) {
        ThumbnailEntry entry = entryCache.get(path);
        if (entry == null) {
            entry = ThumbnailEntry.create();
            if (entry == null) {
                return false;
            }
            entryCache.put(path, entry);
        }else if (entry.state == ThumbnailEntry.STATE_LOADED) {
            // An entry whose bitmap came back null still counts as done, so the view keeps what it
            // showed and is not queued again.
            if (entry.isEmpty()) {
                return true;
            }
            if (entry.applyTo(view)) {
                return true;
            }
        }
        // Also reached when a soft reference was cleared, which forces a reload; an entry the
        // worker is loading is left to it.
        if (entry.state != ThumbnailEntry.STATE_LOADING) {
            entry.state = ThumbnailEntry.STATE_NOT_LOADED;
        }
        return false;
    }

    /**
     * Shows the cached thumbnail of path in view, or queues the view until the thumbnail is
     * loaded.
     */
    public void loadIcon(ImageView view, String path, long mediaId) {
        if (loadCached(view, path)) {
            // Removing the view drops any older request for another path, so a later dispatch
            // won't overwrite the image just applied.
            pendingViews.remove(view);
        } else {
            ThumbnailRequest request = new ThumbnailRequest();
            request.path = path;
            request.mediaId = mediaId;
            pendingViews.put(view, request);
            if (!paused) {
                scheduleDispatch();
            }
        }
    }

    /**
     * Looks up the _ID of the row whose DATA column equals path; returns 0 when no row matches or
     * the query returns a null cursor.
     */
    public long queryMediaId(String path, boolean isVideo) {
        long id = 0;
        Uri base = isVideo ? MediaStore.Video.Media.getContentUri("external") : MediaStore.Images.Media.getContentUri("external");
        String sortOrder = null;
        String selection = MediaStore.MediaColumns.DATA + "=?";
        String[] selectionArgs = {path};
        String[] columns = {BaseColumns._ID, MediaStore.MediaColumns.DATA};
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(base, columns, selection, selectionArgs, sortOrder);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                id = cursor.getLong(0);
            }
            cursor.close();
        }
        return id;
    }

    private void scheduleDispatch() {
        if (!scheduled) {
            scheduled = true;
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2: {
                // Sent by the worker after each load pass; while paused it is ignored.
                if (!paused) dispatchPending();
                return true;
            }
            case 1: {
                scheduled = false;
                if (!paused) {
                    if (thread == null) {
                        thread = new ThumbnailThread(this);
                        thread.start();
                    }
                    // Each call queues one more pass on the worker, which scans every pending
                    // request.
                    thread.requestLoad();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Ends the worker thread, when the screen that owns this loader is destroyed.
     */
    public void stop() {
        // paused is never reset here, so afterwards loadIcon only records views and queued
        // messages do nothing.
        paused = true;
        if (thread != null) {
            thread.quit();
        }
    }

    private void dispatchPending() {
        Iterator<ImageView> it = pendingViews.keySet().iterator();
        while (it.hasNext()) {
            ImageView view = it.next();
            ThumbnailRequest req = pendingViews.get(view);
            boolean applied = loadCached(view, req.path);
            if (applied) {
                it.remove();
            }
        }
        // Repeats the schedule-and-load cycle while any view is still waiting.
        if (!pendingViews.isEmpty()) {
            scheduleDispatch();
        }
    }

}
