/*
 * Finishes the calling activity with an OK result whose extra_file_name holds the first picked
 * item's path. MySettingsActivity hands one to the album screen and reads that extra back under
 * request code 2.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvaza.cyqz.common.BaseHandler;
import com.dorvaza.cyqz.details.albums.MediaItem;

import java.util.List;

public class AlbumPickerListener extends BaseHandler {
    public AlbumPickerListener() {
        super(2);
    }

    @Override
    public boolean canHandle() {
        return false;
    }

    @Override
    public <T> void handle(Context context, Bundle data, List<T> things) {
        Intent intent = new Intent();
        // With a null or empty list nothing is set and the activity stays open. Only the first
        // item is used, and it must be a MediaItem or the cast fails.
        if(things != null && things.size() > 0) {
            intent.putExtra("extra_file_name", ((MediaItem) things.get(0)).path);
            if (context instanceof Activity) {
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            }
        }
    }

}
