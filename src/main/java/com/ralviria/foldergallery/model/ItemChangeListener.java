package com.ralviria.foldergallery.model;

/**
 * A music track, despite its name: the file, its names and its length in milliseconds.
 */
public class ItemChangeListener {
    /**
     * The file passed to ffmpeg as the looped music input.
     */
    public String path;
    public String name;
    public String title;
    public String fileName;
    public long duration;
}
