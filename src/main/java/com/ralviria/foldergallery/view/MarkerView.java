package com.ralviria.foldergallery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A selection handle (start or end marker) over the song editor's waveform.
 */
public class MarkerView extends ImageView {
    /**
     * Only the constructor for inflating from XML exists, so code has to pass attributes.
     */
    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
