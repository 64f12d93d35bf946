/*
 * While a song plays, moves the selection start to the current playback time plus playStartOffset,
 * converted to waveform pixels, and redraws. Unlike the end marker, this leaves playback running.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;

final class MarkStartClickListener implements View.OnClickListener {
    final SongEditActivity activity;

    MarkStartClickListener(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.isPlaying) {
            activity.startPos = activity.waveformView.millisecsToPixels(activity.player.getCurrentPosition() + activity.playStartOffset);
            activity.updateDisplay();
        }
    }
}
