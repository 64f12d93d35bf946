package com.ralviria.foldergallery.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralviria.foldergallery.MyApplication;

public final class ViewHelper {
    private ViewHelper() {
    }

    /**
     * Whether the app holds a selection to work on; after a restart of the process it holds none
     * and the screen goes back home.
     */
    public static boolean isReady(Activity activity) {
        // The activity argument is unused; the answer depends only on the shared selection list.
        return !MyApplication.getInstance().selectedImages.isEmpty();
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was shown; a view that is not attached has no
        // window token to pass.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** What is left of the menu font tint: nothing to do. */
    public static void tintMenuItem() {
    }

    /** Milliseconds as mm:ss, for example 125000 as 02:05. */
    public static String formatDuration(long millis) {
        return com.videolib.libffmpeg.Util.formatTime(millis);
    }
}
