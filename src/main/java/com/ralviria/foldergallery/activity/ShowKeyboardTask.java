/*
 * Start-frame version of the keyboard task: shows the soft keyboard for the fragment's input, so
 * the fragment must be attached when it runs.
 */
package com.ralviria.foldergallery.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardTask implements Runnable {
    final StartFrameFrag frag;

    ShowKeyboardTask(StartFrameFrag frag) {
        this.frag = frag;
    }

    @Override
    public final void run() {
        ((InputMethodManager) frag.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(frag.inputText, 0);
    }
}
