/*
 * Runnable that shows the soft keyboard for the end frame's text input, with no flags. The
 * fragment must still be attached when it runs, since getActivity() is used directly.
 */
package com.ralviria.foldergallery.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class ShowEndFrameKeyboardTask implements Runnable {
    final EndFrameFrag frag;

    ShowEndFrameKeyboardTask(EndFrameFrag frag) {
        this.frag = frag;
    }

    @Override
    public final void run() {
        ((InputMethodManager) frag.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(frag.inputText, 0);
    }
}
