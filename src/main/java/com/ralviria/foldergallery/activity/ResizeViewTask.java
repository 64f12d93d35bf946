/*
 * Makes the overlay exactly match the frame layout's size. Because it reads measured values, it
 * must run after the frame has been measured.
 */
package com.ralviria.foldergallery.activity;

final class ResizeViewTask implements Runnable {
    final StartFrameFrag frag;

    ResizeViewTask(StartFrameFrag frag) {
        this.frag = frag;
    }

    @Override
    public final void run() {
        frag.overlayLayout.getLayoutParams().height = frag.frameLayout.getMeasuredHeight();
        frag.overlayLayout.getLayoutParams().width = frag.frameLayout.getMeasuredWidth();
        frag.overlayLayout.requestLayout();
    }
}
