package com.ralviria.foldergallery.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.data.ImageData;
import com.themes.music.data.ThemeInfo;

import java.util.List;

/**
 * Slideshow preview with the music, melody and duration dialogs, and the save step. Skeleton: the
 * members its listeners use.
 */
public class PreviewActivity extends AppCompatActivity {
    private static PreviewActivity instance;

    MyApplication application;
    PreviewController previewController = new PreviewController(this);
    Handler handler;

    // Frame and seek counters.
    int frameIndex;
    int imageCounter;
    int frameCounter;

    float secondsPerImage;
    /** The per-image duration choices, in seconds. */
    float[] secondOptions;
    LayoutInflater inflater;
    SeekBar seekBar;
    TextView currentTimeText;
    TextView totalTimeText;
    /** The selected images. */
    List<ImageData> images;
    View playOverlay;
    boolean isAnimationFinished;
    /** The background music player. */
    MediaPlayer audioPlayer;
    ImageView previewImage;
    TextView musicTitleText;
    /** The melody picked in the melody dialog. */
    ThemeInfo selectedMelody;
    /** The pending action after an ad; 101 opens the song editor. */
    int requestCode;
    /** The name of the video to make. */
    String storyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    /** The current preview, or null if none was created. */
    static PreviewActivity getInstance() {
        return instance;
    }

    /** Shows the next frame and advances the counters. */
    void showNextFrame() {
    }

    /** Makes the music player again from application.selectedMusic. */
    void resetMusic() {
    }

    static void pauseMusic(PreviewActivity activity) {
    }

    static void resumeMusic(PreviewActivity activity) {
    }

    /** Restarts the preview after a music or theme change. */
    void refreshPreview() {
    }

    /** Called after the music dialog closes. */
    void onDialogDismissed() {
    }

    /** Opens SongEditActivity for result 101. */
    static void openSongEditor(PreviewActivity activity) {
    }

    /** Loads a fresh interstitial. */
    static void loadAd(PreviewActivity activity) {
    }

    /** Starts making the video named storyName; nameInput is the name field of the dialog. */
    static void access$2900(PreviewActivity activity, EditText nameInput) {
    }
}
