package com.ralviria.foldergallery.activity;

/**
 * Shows each picked bar colour on the text view.
 */
final class EndFrameColorListener implements com.rtugeek.android.colorseekbar.a {
    final EndFrameFrag fragment;

    EndFrameColorListener(EndFrameFrag endFrameFrag) {
        fragment = endFrameFrag;
    }

    @Override
    public final void a(int color) {
        // The text view may not exist yet when the bar reports a colour.
        if (fragment.selectedText != null) {
            fragment.selectedText.setTextColor(color);
        }
    }
}
