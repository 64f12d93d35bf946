package com.ralviria.foldergallery.activity;

import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import com.ralviria.foldergallery.model.MediaItem;
import java.util.List;

/**
 * Plays the made videos, one at a time. Skeleton: the members its listeners use.
 */
public class VideoPlayActivity extends AppCompatActivity {
    public View controlsView;
    public Handler handler;
    /** The VideoProgressUpdater. */
    public Runnable progressRunnable;
    public TextView currentTimeText;
    public TextView durationText;
    public SeekBar seekBar;
    public boolean isStopped;
    public int currentPosition;
    public long elapsedTime;
    public VideoView videoView;
    public int currentIndex;
    public int videoCount;
    public int firstIndex;
    public List<MediaItem> videoList;

    /** Marks playback stopped. */
    public static void resetPlayerState(VideoPlayActivity activity) {
    }
}
