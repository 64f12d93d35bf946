/*
 * Reacts only to the Done action of the start frame's text input. It hides the keyboard, searches
 * songs with the typed text, then sets the input to GONE and empties it. Returning true for Done
 * marks the event consumed; any other action returns false so the default handling still applies.
 */
package com.ralviria.foldergallery.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.hd.music.video.maker.R;

/**
 * On the Done action it hides the keyboard, runs the search and clears the
 * input field.
 */
final class SearchSubmitListener implements TextView.OnEditorActionListener {
    final StartFrameFrag frag;

    SearchSubmitListener(StartFrameFrag frag) {
        this.frag = frag;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean flag = true;
        if (i == EditorInfo.IME_ACTION_DONE) {
            if (textView.getText().toString() != null) {
                frag.hideKeyboard(textView);
                StartFrameFrag.searchSongs(frag, textView.getText().toString());
                frag.inputText.setVisibility(View.GONE);
                // The field is emptied only after the search call, which has already been given
                // the typed string.
                frag.inputText.setText("");
            } else {
                frag.hideKeyboard(textView);
                Toast.makeText(frag.getActivity(), R.string.please_add_some_text, Toast.LENGTH_SHORT).show();
            }
        } else {
            flag = false;
        }
        return flag;
    }
}
