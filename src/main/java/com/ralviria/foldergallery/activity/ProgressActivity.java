package com.ralviria.foldergallery.activity;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import com.hd.music.video.maker.R;

/**
 * Shows the progress of making the video: the frame service fills the first quarter of the bar,
 * the video service the rest. Both services report to the screen on show, {@link #current}.
 */
public class ProgressActivity extends AppCompatActivity {
    /** The progress screen on show, or null: the services report their progress to it. */
    public static volatile ProgressActivity current;

    public ProgressBar progressBar;
    public String videoPath;
    private VideoFinishReceiver finishReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.btnCancel).setOnClickListener(new CancelVideoClickListener(this, this));
        finishReceiver = new VideoFinishReceiver(this, this);
        // Android 14 needs the flag for an app's own broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(finishReceiver, new IntentFilter("Finish_create"), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishReceiver, new IntentFilter("Finish_create"));
        }
        // Set last, once the bar and the receiver exist, because services may report to it from
        // their own threads as soon as it is set.
        current = this;
    }

    @Override
    protected void onDestroy() {
        // Registered in onCreate, so every created screen has a receiver to remove.
        unregisterReceiver(finishReceiver);
        // Cleared only if it still points here, so a newer progress screen that has already taken
        // over stays reachable.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    /** Frame stage, 0 to 100 percent; any thread. */
    public void onImageProgress(float percent) {
        // Reports arrive on service threads. The bar is only touched on the UI thread.
        runOnUiThread(new ProgressUpdateRunnable(this, percent));
    }

    /** Video stage, 0 to 100 percent; any thread. */
    public void onVideoProgress(float percent) {
        runOnUiThread(new ProgressFinalRunnable(this, percent));
    }

    /** Called once the video is made: opens the album. */
    public static void onVideoCreated(ProgressActivity activity) {
        activity.runOnUiThread(new OpenVideoAlbumRunnable(activity, activity));
    }
}
