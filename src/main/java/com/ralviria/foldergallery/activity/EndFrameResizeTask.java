/*
 * Resizes the fragment's target view to the measured width and height of its measured view, and
 * then requests a layout pass so the change is applied.
 */
package com.ralviria.foldergallery.activity;

final class EndFrameResizeTask implements Runnable {
    final EndFrameFrag fragment;

    EndFrameResizeTask(EndFrameFrag endFrameFrag) {
        fragment = endFrameFrag;
    }

    @Override
    public final void run() {
        fragment.targetView.getLayoutParams().height = fragment.measuredView.getMeasuredHeight();
        fragment.targetView.getLayoutParams().width = fragment.measuredView.getMeasuredWidth();
        fragment.targetView.requestLayout();
    }
}
