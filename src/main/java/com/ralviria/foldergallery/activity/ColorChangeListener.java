/*
 * Applies each color picked on the seek bar to the start-frame text view that was last tapped;
 * while none has been tapped, colors are ignored.
 */
package com.ralviria.foldergallery.activity;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

final class ColorChangeListener implements ColorSeekBar.OnColorChangeListener {
    final StartFrameFrag frag;

    ColorChangeListener(StartFrameFrag frag) {
        this.frag = frag;
    }

    @Override
    public final void onColorChangeListener(int i) {
        if (frag.selectedText != null)
            frag.selectedText.setTextColor(i);
    }
}
