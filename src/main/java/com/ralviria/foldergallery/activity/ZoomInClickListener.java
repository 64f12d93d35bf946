/*
 * Zooms the waveform in, then copies its recomputed selection start and end, maximum position and
 * offset back into the editor. The editor keeps these positions in waveform pixels, so it must
 * read them again after each zoom before refreshing the selection and display.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;

final class ZoomInClickListener implements View.OnClickListener {
    final SongEditActivity activity;

    ZoomInClickListener(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.waveformView.zoomIn();
        activity.startPos = activity.waveformView.selectionStart;
        activity.endPos = activity.waveformView.selectionEnd;
        activity.maxPos = activity.waveformView.maxPos();
        activity.offset = activity.waveformView.offset;
        activity.offsetGoal = activity.offset;
        SongEditActivity.refreshSongSelection(activity);
        activity.updateDisplay();
    }
}
