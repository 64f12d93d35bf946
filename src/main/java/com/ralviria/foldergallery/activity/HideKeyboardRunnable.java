/*
 * Hides the soft keyboard for the window that holds the given view, using that view's window
 * token. With HIDE_NOT_ALWAYS, a keyboard first shown with SHOW_FORCED stays up.
 */
package com.ralviria.foldergallery.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardRunnable implements Runnable {
    final ImageEditorActivity activity;
    final View view;

    HideKeyboardRunnable(ImageEditorActivity imageEditorActivity, View view) {
        activity = imageEditorActivity;
        this.view = view;
    }

    @Override
    public final void run() {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
