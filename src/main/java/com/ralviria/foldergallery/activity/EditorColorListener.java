package com.ralviria.foldergallery.activity;

/**
 * Applies the picked colour to the currently selected text view.
 */
final class EditorColorListener implements com.rtugeek.android.colorseekbar.a {
    final ImageEditorActivity activity;

    EditorColorListener(ImageEditorActivity imageEditorActivity) {
        activity = imageEditorActivity;
    }

    @Override
    public final void a(int color) {
        // Colour changes with no text selected are ignored.
        if (activity.selectedTextView != null) {
            activity.selectedTextView.setTextColor(color);
        }
    }
}
