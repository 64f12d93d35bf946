/*
 * Gives the editor's canvas view the current laid-out width and height of sourceView, which are
 * zero if sourceView has not been laid out yet, and then requests a layout pass.
 */
package com.ralviria.foldergallery.activity;

final class EditorResizeToViewRunnable implements Runnable {
    final ImageEditorActivity activity;

    EditorResizeToViewRunnable(ImageEditorActivity imageEditorActivity) {
        activity = imageEditorActivity;
    }

    @Override
    public final void run() {
        activity.canvasView.getLayoutParams().height = activity.sourceView.getHeight();
        activity.canvasView.getLayoutParams().width = activity.sourceView.getWidth();
        activity.canvasView.requestLayout();
    }
}
