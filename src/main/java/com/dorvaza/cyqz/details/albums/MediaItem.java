/*
 * Serializable record of one media entry: id, display name, date taken, file path, list index and
 * media type, all held in public mutable fields.
 */
package com.dorvaza.cyqz.details.albums;

import java.io.Serializable;

/**
 * Equality and hashCode use id only.
 */
public class MediaItem implements Serializable {

    private static final long serialVersionUID = 7999628373459918624L;

    public int id;
    public String displayName;
    public long dateTaken;
    public String path;

    public int index;
    public int mediaType;

    public MediaItem() {
    }

    /**
     * Because equality uses id only, two items with the same id but different paths count as one
     * in sets and maps.
     */
    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing exact classes means a subclass instance never equals a plain MediaItem.
        if (getClass() != obj.getClass()) {
            return false;
        }

        MediaItem other = (MediaItem) obj;
        if (id != other.id) {
            return false;
        }
        return true;
    }

}
