/*
 * Asks the input method manager to show the soft keyboard for the editor's text input, with no
 * flags.
 */
package com.ralviria.foldergallery.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardRunnable implements Runnable {
    final ImageEditorActivity activity;

    ShowKeyboardRunnable(ImageEditorActivity imageEditorActivity) {
        activity = imageEditorActivity;
    }

    @Override
    public final void run() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.textInput, 0);
    }
}
