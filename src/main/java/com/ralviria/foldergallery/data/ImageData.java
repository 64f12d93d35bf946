package com.ralviria.foldergallery.data;

/**
 * One image: its file and the name of the folder it was found in.
 */
public class ImageData {
    /**
     * The full file path, which the thumbnail and frame loaders decode directly.
     */
    public String imagePath;
    public String folderName;
}
