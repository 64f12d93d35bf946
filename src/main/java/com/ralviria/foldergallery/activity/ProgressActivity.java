package com.ralviria.foldergallery.activity;

import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

/**
 * Shows the progress of making the video. Skeleton: the members its listeners use.
 */
public class ProgressActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public String videoPath;

    /** Called once the video is made: opens the album. */
    public static void onVideoCreated(ProgressActivity activity) {
    }
}
