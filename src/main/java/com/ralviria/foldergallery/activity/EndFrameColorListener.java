/*
 * Applies each color picked on the seek bar to the end-frame fragment's selected text, and ignores
 * the pick while no text is selected.
 */
package com.ralviria.foldergallery.activity;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

final class EndFrameColorListener implements ColorSeekBar.OnColorChangeListener {
    final EndFrameFrag fragment;

    EndFrameColorListener(EndFrameFrag endFrameFrag) {
        fragment = endFrameFrag;
    }

    @Override
    public final void onColorChangeListener(int color) {
        if (fragment.selectedText != null) {
            fragment.selectedText.setTextColor(color);
        }
    }
}
