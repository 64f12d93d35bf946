package com.ralviria.foldergallery.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Renders the slideshow frames (started with the extra "selected_theme"). Skeleton.
 */
public class ImageCreatorService extends Service {
    public static boolean isRunning;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
