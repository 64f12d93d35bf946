package com.ralviria.foldergallery.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Converts typed start or end times through waveformView while their field has focus.
 */
final class SongEditTextWatcher implements TextWatcher {
    final SongEditActivity activity;

    SongEditTextWatcher(SongEditActivity songEditActivity) {
        this.activity = songEditActivity;
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void afterTextChanged(Editable editable) {
        // Only the focused field updates, so text set from code on the unfocused field is ignored.
        if (this.activity.startText.hasFocus()) {
            try {
                // Text that is not a number leaves the previous time unchanged.
                this.activity.startPos = this.activity.waveformView.convertTime(Double.parseDouble(this.activity.startText.getText().toString()));
                this.activity.updateDisplay();
            } catch (NumberFormatException e) {
                // ignore input that is not a number
            }
        }
        if (this.activity.endText.hasFocus()) {
            try {
                this.activity.endPos = this.activity.waveformView.convertTime(Double.parseDouble(this.activity.endText.getText().toString()));
                this.activity.updateDisplay();
            } catch (NumberFormatException e2) {
                // ignore input that is not a number
            }
        }
    }
}
