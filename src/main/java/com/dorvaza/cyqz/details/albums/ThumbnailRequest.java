/*
 * Pairs a file path with its MediaStore id; an id of 0 makes the worker look the id up.
 */
package com.dorvaza.cyqz.details.albums;

public class ThumbnailRequest {
    public String path;
    public long mediaId;
}
