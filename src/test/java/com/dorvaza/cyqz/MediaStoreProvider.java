package com.dorvaza.cyqz;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stands in for the device's MediaStore provider (authority "media"), which Robolectric lacks: an
 * images table that tests fill through the ContentResolver, as the media scanner does on a device,
 * the scan Android runs on a camera intent's file:// output (apps targeting before R), which
 * gives the file back, and a row's image file for its content:// uri, which thumbnails are made from.
 */
public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // An in-memory database: nothing goes to disk, and the rows last only as long as this
        // provider instance.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT, datetaken INTEGER, _data TEXT)");
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
        return out;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is not looked at: every query reads the one images table, with the caller's
        // selection and order.
        return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The row id is the uri's last segment, the id that insert appends with
        // ContentUris.withAppendedId.
        try (Cursor row = db.query("images", new String[]{"_data"}, "_id=?", new String[]{uri.getLastPathSegment()}, null, null, null)) {
            if (!row.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            // Opened read-only whatever mode is asked for.
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // db.insert returns -1 on failure, so a failed insert gives a uri ending in /-1.
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    /**
     * Rows are never deleted or changed; both calls report 0 rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
