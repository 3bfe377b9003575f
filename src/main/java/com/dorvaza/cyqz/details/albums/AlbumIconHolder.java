/*
 * Holds a ThumbnailLoader built from the context given to the constructor, alongside a static map
 * from strings to integers.
 */
package com.dorvaza.cyqz.details.albums;

import android.content.Context;

import java.util.HashMap;

public class AlbumIconHolder {
    private ThumbnailLoader loader;
    private static HashMap<String, Integer> typeCache = new HashMap<String, Integer>();

    public AlbumIconHolder(Context context) {
        loader = new ThumbnailLoader(context);
    }

}
