package com.ralviria.foldergallery.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardTask implements Runnable {
    final EndFrameFrag endFrame;
    final View view;

    HideKeyboardTask(EndFrameFrag endFrame, View view) {
        this.endFrame = endFrame;
        this.view = view;
    }

    /**
     * Hides the soft keyboard for this view's window, unless it was forced shown by the user.
     */
    public final void run() {
        ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
