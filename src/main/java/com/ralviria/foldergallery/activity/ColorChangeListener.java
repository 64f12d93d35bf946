package com.ralviria.foldergallery.activity;

/**
 * Applies the picked color to the selected text. Nothing happens until a text is chosen.
 */
final class ColorChangeListener implements com.rtugeek.android.colorseekbar.a {
    final StartFrameFrag frag;

    ColorChangeListener(StartFrameFrag frag) {
        this.frag = frag;
    }

    @Override
    public final void a(int i) {
        if (frag.selectedText != null)
            frag.selectedText.setTextColor(i);
    }
}
