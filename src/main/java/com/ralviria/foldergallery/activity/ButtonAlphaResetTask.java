/*
 * Runnable that resets the editor's button layout through its static helper, then sets the end
 * marker to full opacity (alpha 255).
 */
package com.ralviria.foldergallery.activity;

final class ButtonAlphaResetTask implements Runnable {
    final SongEditActivity activity;

    ButtonAlphaResetTask(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SongEditActivity.resetButtonLayout(activity);
        activity.endMarker.setAlpha(255);
    }
}
