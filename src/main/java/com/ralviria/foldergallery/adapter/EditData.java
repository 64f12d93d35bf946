package com.ralviria.foldergallery.adapter;

import com.ralviria.foldergallery.data.ImageData;
import java.util.List;

/**
 * The list being arranged in ImageEditActivity (the selected images) and its change state.
 */
public class EditData {
    public List<ImageData> items;
    /** The lowest index moved since the last save. */
    public int minChangedIndex = Integer.MAX_VALUE;
    /** Changes not yet saved. */
    public boolean dirty;

    public EditData(List<ImageData> items) {
        this.items = items;
    }
}
