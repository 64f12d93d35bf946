package com.ralviria.foldergallery.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.model.MediaItem;

import java.util.List;

/**
 * Plays the album's videos, one at a time, from the one tapped in the album (extra "position").
 */
public class VideoPlayActivity extends AppCompatActivity implements View.OnClickListener {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        controlsView = findViewById(R.id.controls);
        currentTimeText = (TextView) findViewById(R.id.txtCurrentTime);
        durationText = (TextView) findViewById(R.id.txtDuration);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        videoView = (VideoView) findViewById(R.id.videoView);
        videoList = VideoAlbumActivity.listVideos();
        videoCount = videoList.size();
        // Falls back to firstIndex, which is still 0 here because nothing sets it before this
        // line.
        currentIndex = getIntent().getIntExtra("position", firstIndex);
        handler = new Handler();
        // A single runnable instance, so removeCallbacks can find and cancel it.
        progressRunnable = new VideoProgressUpdater(this);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        // The frame takes the taps on the video: older VideoViews do not pass them to a listener.
        findViewById(R.id.videoFrame).setOnClickListener(this);
        findViewById(R.id.btnNext).setOnClickListener(new VideoNextClickListener(this));
        findViewById(R.id.btnPrevious).setOnClickListener(new VideoPreviousClickListener(this));
        // The index points into this activity's own listing, which uses the same name order as the
        // album.
        videoView.setVideoPath(videoList.get(currentIndex).path);
        playCurrent();
    }

    /** Plays the video just set, with one progress loop, also after the last one ended. */
    void playCurrent() {
        videoView.start();
        isStopped = false;
        // Removed first so repeated calls, such as playing the next video, never leave two
        // progress loops running.
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, 100);
    }

    /** A tap on the video fades the controls out when they show, and in when they do not. */
    @Override
    public void onClick(View view) {
        boolean shown = controlsView.getVisibility() == View.VISIBLE;
        // Fades from the current state: from 1 to 0 when shown, from 0 to 1 when hidden.
        Animation fade = new AlphaAnimation(shown ? 1f : 0f, shown ? 0f : 1f);
        fade.setDuration(500);
        fade.setAnimationListener(shown ? new HideControlsAnimationListener(this)
                : new ShowControlsAnimationListener(this));
        controlsView.startAnimation(fade);
    }

    /** Marks playback stopped, which ends the progress updates. */
    public static void resetPlayerState(VideoPlayActivity activity) {
        activity.isStopped = true;
    }

    @Override
    protected void onDestroy() {
        // Drops the pending update so it cannot run against the views of a destroyed activity.
        handler.removeCallbacks(progressRunnable);
        super.onDestroy();
    }
}
