/*
 * Handles the keyboard Done action on the end frame's text input. Non-empty text goes to
 * EndFrameFrag.applyText, and the input is then hidden and cleared; empty text only hides the
 * keyboard and shows a toast.
 */
package com.ralviria.foldergallery.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

final class EndFrameEditorActionListener implements TextView.OnEditorActionListener {
    final EndFrameFrag fragment;

    EndFrameEditorActionListener(EndFrameFrag endFrameFrag) {
        this.fragment = endFrameFrag;
    }

    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled = false;
        if (i == EditorInfo.IME_ACTION_DONE) {
            if (!textView.getText().toString().isEmpty()) {
                this.fragment.hideKeyboard(textView);
                this.fragment.applyText(textView.getText().toString());
                this.fragment.inputText.setVisibility(View.GONE);
                this.fragment.inputText.setText("");
            } else {
                this.fragment.hideKeyboard(textView);
                Toast.makeText(this.fragment.getActivity(), "Please Add Some Text", Toast.LENGTH_SHORT).show();
            }
            // Done counts as handled in both cases, so the IME takes no default action; any other
            // action returns false.
            handled = true;
        }
        return handled;
    }
}
