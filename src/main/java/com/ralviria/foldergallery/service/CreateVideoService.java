package com.ralviria.foldergallery.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Makes the video from the rendered frames and broadcasts "Finish_create" with "File_path". Skeleton.
 */
public class CreateVideoService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
