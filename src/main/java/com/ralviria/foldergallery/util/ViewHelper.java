package com.ralviria.foldergallery.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralviria.foldergallery.MyApplication;

import java.util.Locale;

public final class ViewHelper {
    private ViewHelper() {
    }

    /**
     * Whether the app holds a selection to work on; after a restart of the process it holds none
     * and the screen goes back home.
     */
    public static boolean isReady(Activity activity) {
        MyApplication app = MyApplication.getInstance();
        return app != null && !app.selectedImages.isEmpty();
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** What is left of the menu font tint: nothing to do. */
    public static void tintMenuItem() {
    }

    /** Milliseconds as mm:ss, for example 125000 as 02:05. */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
