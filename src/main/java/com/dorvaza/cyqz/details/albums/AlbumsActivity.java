/*
 * A picture picker. onCreate reads the optional BaseHandler, queries MediaStore once into albums
 * and wires the grid, tap and done listeners to this activity. Taps fill selected, and deliver()
 * hands selected either to the handler or back to the caller as the activity result.
 */
package com.dorvaza.cyqz.details.albums;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.BaseHandler;

import java.util.ArrayList;

/**
 * 相册选图
 * Lists the device's images from MediaStore. The picks go to the handler given in
 * "extra_image_for_what"; without one they go back to the caller as "extra_albums_list".
 */
public class AlbumsActivity extends AppCompatActivity {

    /**
     * The handler is null when the intent has no "extra_image_for_what", and that null decides
     * both how taps behave and where deliver() sends the picks.
     */
    BaseHandler handler;

    /**
     * albums is filled once, before the adapter exists, and the adapter reads it directly.
     */
    final ArrayList<MediaItem> albums = new ArrayList<MediaItem>();

    /**
     * selected holds the picks in tap order and is read by the adapter for the check marks.
     */
    final ArrayList<MediaItem> selected = new ArrayList<MediaItem>();

    ThumbnailLoader thumbnailLoader;

    AlbumGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albums);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        handler = (BaseHandler) getIntent().getSerializableExtra("extra_image_for_what");
        thumbnailLoader = new ThumbnailLoader(this);
        // The query runs on the main thread, before the grid is set up.
        loadAlbums();

        adapter = new AlbumGridAdapter(this);
        GridView grid = (GridView) findViewById(R.id.albums_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AlbumItemClickListener(this));
        findViewById(R.id.albums_done).setOnClickListener(new AlbumsDoneListener(this));
    }

    /**
     * Newest pictures first.
     */
    private void loadAlbums() {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                MediaItem item = new MediaItem();
                // The column indexes follow the order of the columns array above.
                item.id = cursor.getInt(0);
                item.displayName = cursor.getString(1);
                item.dateTaken = cursor.getLong(2);
                item.path = cursor.getString(3);
                item.mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
                albums.add(item);
            }
            // A null cursor leaves the list empty, and the grid shows no cells.
            cursor.close();
        }
    }

    /**
     * A handler that can't take several pictures (canHandle() false) gets the tapped one at once;
     * otherwise a tap toggles the picture's selection.
     */
    void onItemPicked(int position) {
        MediaItem item = albums.get(position);
        if (handler != null && !handler.canHandle()) {
            selected.clear();
            selected.add(item);
            deliver();
        } else {
            // remove returns false when the item was not selected, so the item is added instead; a
            // second tap unselects it.
            if (!selected.remove(item)) {
                selected.add(item);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        thumbnailLoader.stop();
    }

    void deliver() {
        if (handler != null) {
            // Here the handler decides what happens next; this branch neither sets a result nor
            // finishes the activity.
            handler.handle(this, getIntent().getExtras(), selected);
        } else {
            Intent data = new Intent();
            // With nothing selected, the caller still gets RESULT_OK with an empty list.
            data.putExtra("extra_albums_list", selected);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
