package com.ralviria.foldergallery.util;

import android.content.Intent;
import android.view.View;

public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    /** Starts the intent's activity from the context of the given view. */
    public static void launch(View view, Intent intent) {
        // Starting from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK on the
        // intent.
        view.getContext().startActivity(intent);
    }
}
