/*
 * Runnable that hides the soft keyboard attached to the given view's window. It uses
 * HIDE_NOT_ALWAYS, so a keyboard the user opened explicitly stays up.
 */
package com.ralviria.foldergallery.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideStartFrameKeyboardTask implements Runnable {
    final StartFrameFrag frag;
    final View view;

    HideStartFrameKeyboardTask(StartFrameFrag frag, View view) {
        this.frag = frag;
        this.view = view;
    }

    @Override
    public final void run() {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
