package com.ralviria.foldergallery.model;

/**
 * A made video: the path of its file.
 */
public class MediaItem {
    /**
     * Absolute path; the album list shows its file name.
     */
    public String path;
}
