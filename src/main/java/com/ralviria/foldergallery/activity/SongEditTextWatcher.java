package com.ralviria.foldergallery.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Converts typed start or end times through songRange while their field has focus.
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
        if (this.activity.startTimeEdit.hasFocus()) {
            try {
                // Text that is not a number leaves the previous time unchanged.
                this.activity.startTime = this.activity.songRange.convertTime(Double.parseDouble(this.activity.startTimeEdit.getText().toString()));
                this.activity.updateTimes();
            } catch (NumberFormatException e) {
                // ignore input that is not a number
            }
        }
        if (this.activity.endTimeEdit.hasFocus()) {
            try {
                this.activity.endTime = this.activity.songRange.convertTime(Double.parseDouble(this.activity.endTimeEdit.getText().toString()));
                this.activity.updateTimes();
            } catch (NumberFormatException e2) {
                // ignore input that is not a number
            }
        }
    }
}
