/*
 * Gives the editor's canvas view the measured width and height of measuredView, the size from that
 * view's last measure pass.
 */
package com.ralviria.foldergallery.activity;

final class EditorResizeToMeasuredRunnable implements Runnable {
    final ImageEditorActivity activity;

    EditorResizeToMeasuredRunnable(ImageEditorActivity imageEditorActivity) {
        activity = imageEditorActivity;
    }

    @Override
    public final void run() {
        activity.canvasView.getLayoutParams().height = activity.measuredView.getMeasuredHeight();
        activity.canvasView.getLayoutParams().width = activity.measuredView.getMeasuredWidth();
        // Setting the fields of the layout params in place does not relayout the view, so
        // requestLayout is needed for the new size to take effect.
        activity.canvasView.requestLayout();
    }
}
