/*
 * Zoom-out twin of the zoom-in handler. After the waveform zooms out, it copies the selection
 * start and end, maximum position and offset back into the editor. It sets the scroll goal to the
 * new offset and refreshes the song selection and display.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;

final class ZoomOutClickListener implements View.OnClickListener {
    final SongEditActivity activity;

    ZoomOutClickListener(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.waveformView.zoomOut();
        activity.startPos = activity.waveformView.selectionStart;
        activity.endPos = activity.waveformView.selectionEnd;
        activity.maxPos = activity.waveformView.maxPos();
        activity.offset = activity.waveformView.offset;
        activity.offsetGoal = activity.offset;
        SongEditActivity.refreshSongSelection(activity);
        activity.updateDisplay();
    }
}
