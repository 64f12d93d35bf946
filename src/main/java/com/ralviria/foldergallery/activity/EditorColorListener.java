/*
 * Applies each color picked on the seek bar to the editor's selected text view, and ignores the
 * pick while no text view is selected.
 */
package com.ralviria.foldergallery.activity;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

final class EditorColorListener implements ColorSeekBar.OnColorChangeListener {
    final ImageEditorActivity activity;

    EditorColorListener(ImageEditorActivity imageEditorActivity) {
        activity = imageEditorActivity;
    }

    @Override
    public final void onColorChangeListener(int color) {
        if (activity.selectedTextView != null) {
            activity.selectedTextView.setTextColor(color);
        }
    }
}
