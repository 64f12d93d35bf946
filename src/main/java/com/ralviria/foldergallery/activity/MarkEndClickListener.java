/*
 * While a song plays, sets the selection end to the current playback time plus playStartOffset,
 * converted to waveform pixels, then redraws and pauses; when stopped, it does nothing.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;

final class MarkEndClickListener implements View.OnClickListener {
    final SongEditActivity activity;

    MarkEndClickListener(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.isPlaying) {
            activity.endPos = activity.waveformView.millisecsToPixels(activity.player.getCurrentPosition() + activity.playStartOffset);
            activity.updateDisplay();
            activity.pausePlayback();
        }
    }
}
