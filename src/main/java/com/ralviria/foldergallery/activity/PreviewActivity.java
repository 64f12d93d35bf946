package com.ralviria.foldergallery.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.data.ImageData;
import com.ralviria.foldergallery.service.CreateVideoService;
import com.ralviria.foldergallery.service.ImageCreatorService;
import com.themes.music.data.ThemeInfo;

import java.util.List;

/**
 * Slideshow preview with the music, melody and duration dialogs, and the save step.
 */
public class PreviewActivity extends AppCompatActivity implements View.OnClickListener {
    private static PreviewActivity instance;

    MyApplication application;
    /**
     * Posted on handler as the frame ticker. onDestroy removes its callbacks so it stops with the
     * screen.
     */
    PreviewController previewController = new PreviewController(this);
    Handler handler;

    // Frame and seek counters: the frame shown (the seek bar's progress), the image it belongs to,
    // and the frames shown since the preview last started playing.
    int frameIndex;
    int imageCounter;
    int frameCounter;

    /**
     * The starting per-image duration, one of secondOptions. It is handed to the application in
     * onCreate.
     */
    float secondsPerImage = 2.0f;
    /** The per-image duration choices, in seconds. */
    float[] secondOptions = {1.0f, 1.5f, 2.0f, 2.5f, 3.0f, 4.0f, 5.0f};
    SecondsAdapter secondsAdapter;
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
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_preview);
        application = MyApplication.getInstance();
        images = application.selectedImages;
        // Set before ImageCreatorService is started below, so the service is started with this
        // duration already in place.
        application.setImageDuration(secondsPerImage);
        handler = new Handler();
        inflater = LayoutInflater.from(this);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        currentTimeText = (TextView) findViewById(R.id.tvCurrentTime);
        totalTimeText = (TextView) findViewById(R.id.tvTotalTime);
        previewImage = (ImageView) findViewById(R.id.ivPreview);
        playOverlay = findViewById(R.id.playOverlay);
        musicTitleText = (TextView) findViewById(R.id.tvMusicTitle);
        RecyclerView secondsList = (RecyclerView) findViewById(R.id.rvSeconds);
        secondsList.addItemDecoration(new DividerItemDecoration(this, getResources().getDrawable(R.drawable.divider, null)));
        secondsAdapter = new SecondsAdapter(this);
        secondsList.setAdapter(secondsAdapter);
        findViewById(R.id.previewFrame).setOnClickListener(this);
        findViewById(R.id.btnMusic).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_full_id));
        interstitialAd.setAdListener(new PreviewAdListener(this));
        // Loaded at once so an ad can be ready by the time the user picks a device song.
        loadAd(this);
        // The frames of the video are built meanwhile.
        Intent intent = new Intent(getApplicationContext(), ImageCreatorService.class);
        intent.putExtra("selected_theme", application.getSelectedTheme());
        startService(intent);
        new PreviewThemeThread(this).start();
    }

    /** The current preview, or null if none was created. */
    static PreviewActivity getInstance() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.previewFrame:
                // hidden true means the preview is paused. hideControls plays it and showControls
                // pauses it, so each tap toggles.
                if (previewController.hidden) {
                    previewController.hideControls();
                } else {
                    previewController.showControls();
                }
                break;
            case R.id.btnMusic:
                showMusicDialog();
                break;
            case R.id.btnSave:
                // Saving writes to external storage. Without the permission the user is sent to
                // settings instead of being asked for a name.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    new AlertDialog.Builder(this).setMessage(R.string.grand_permission)
                            .setPositiveButton(R.string.st_settings, new OpenSettingsClickListener(this))
                            .setNegativeButton(R.string.dialog_cancel, new DismissDialogClickListener(this)).show();
                } else {
                    EditText nameInput = new EditText(this);
                    nameInput.setSingleLine();
                    new AlertDialog.Builder(this).setTitle(R.string.story_name).setView(nameInput)
                            .setPositiveButton(R.string.st_save, new StoryNameDialogListener(this, nameInput))
                            .setNegativeButton(R.string.dialog_cancel, null).show();
                }
                break;
        }
    }

    /** Melody or device song; the preview pauses while the choice is made. */
    private void showMusicDialog() {
        // Paused first so the slideshow and music do not run behind the dialog.
        if (!previewController.hidden) {
            previewController.showControls();
        }
        View view = inflater.inflate(R.layout.dialog_music, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.btnMelody).setOnClickListener(v -> {
            dialog.dismiss();
            showMelodyDialog();
        });
        DismissAndEditSongListener editSong = new DismissAndEditSongListener(this, dialog, this);
        view.findViewById(R.id.btnDeviceSong).setOnClickListener(v -> {
            // As on the home screen, a loaded ad is shown first and its close opens the editor.
            if (interstitialAd.isLoaded()) {
                dialog.dismiss();
                // Remembered so that closing the ad opens the song editor rather than doing
                // nothing.
                requestCode = 101;
                interstitialAd.show();
            } else {
                editSong.onClick(v);
            }
        });
        dialog.show();
    }

    /** The bundled melodies, and the user's song once there is one; Apply sets the chosen one. */
    private void showMelodyDialog() {
        // Cleared so that Apply with no row tapped sees null rather than an earlier pick.
        selectedMelody = null;
        View view = inflater.inflate(R.layout.dialog_melody, null);
        RadioGroup melodies = (RadioGroup) view.findViewById(R.id.melodyGroup);
        for (ThemeInfo theme : ThemeInfo.values()) {
            // The user's song row appears only once a trimmed song exists (set in
            // onActivityResult).
            if (theme == ThemeInfo.Custom && application.customMusic == null) {
                continue;
            }
            RadioButton button = new RadioButton(this);
            button.setText(theme == ThemeInfo.Custom ? application.customMusic.name : getString(R.string.melody_str) + " " + theme.number);
            // Each row's lambda captures its own loop value, so tapping a row selects that row's
            // melody.
            button.setOnClickListener(v -> selectedMelody = theme);
            melodies.addView(button);
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view)
                .setOnDismissListener(new PreviewDismissListener(this)).create();
        view.findViewById(R.id.btnApply).setOnClickListener(new MelodyApplyClickListener(this, dialog));
        view.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.show();
    }

    /** Shows the next frame and advances the counters; at the end it rewinds and pauses. */
    void showNextFrame() {
        // The seek bar's max is the last frame. Reaching it rewinds and pauses instead of drawing.
        if (frameIndex >= seekBar.getMax()) {
            previewController.resetPlayback();
            return;
        }
        // Each image spans frameCount + 21 frames. If that sum is 30, frame 65 belongs to image 65
        // / 30 = 2. The min keeps frames past the last image on that image.
        int image = Math.min(frameIndex / (MyApplication.frameCount + 21), images.size() - 1);
        // A photo is loaded when its turn comes, and again on the first frame after a pause.
        if (frameCounter == 0 || image != imageCounter) {
            imageCounter = image;
            Glide.load(images.get(image).imagePath, new PreviewBitmapTarget(this));
        }
        frameIndex++;
        frameCounter++;
        seekBar.setProgress(frameIndex);
        // Elapsed seconds = frames shown × frameDuration, truncated. For example, 248 frames at
        // 0.25 s give 62, shown as "01:02".
        int seconds = (int) (frameIndex * MyApplication.frameDuration);
        currentTimeText.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    /** Makes the music player again from application.selectedMusic. */
    void resetMusic() {
        // With no music chosen, the current player, if any, is kept as it is.
        if (application.selectedMusic == null) {
            return;
        }
        if (audioPlayer != null) {
            // The old player is released before it is replaced, so it neither keeps playing nor
            // holds its resources.
            audioPlayer.release();
        }
        try {
            audioPlayer = new MediaPlayer();
            audioPlayer.setDataSource(application.selectedMusic.path);
            audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            audioPlayer.prepare();
            // It plays at once only while the preview runs; a paused one starts it in hideControls.
            if (!previewController.hidden) {
                audioPlayer.setOnPreparedListener(new PreviewStartListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void pauseMusic(PreviewActivity activity) {
        if (activity.audioPlayer != null && activity.audioPlayer.isPlaying()) {
            activity.audioPlayer.pause();
        }
    }

    static void resumeMusic(PreviewActivity activity) {
        if (activity.audioPlayer != null) {
            activity.audioPlayer.start();
        }
    }

    /**
     * Restarts the preview after a music or theme change: shows the song's name, and applies the
     * current duration (seek range, total time), which rewinds the frames and the music.
     */
    void refreshPreview() {
        if (application.selectedMusic != null) {
            musicTitleText.setText(application.selectedMusic.name);
        }
        // Runs the duration row's click handler with the current value, so a music change takes
        // the same rewind path as picking a duration.
        new SecondsItemClickListener(secondsAdapter, secondsPerImage).onClick(null);
    }

    /** Called after the melody dialog closes: plays on if the preview is still paused. */
    void onDialogDismissed() {
        if (previewController.hidden) {
            previewController.hideControls();
        }
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // The song editor has set the trimmed song as the music; it is also kept as the user's song.
        if (request == 101 && result == RESULT_OK) {
            application.customMusic = application.selectedMusic;
            try {
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(application.selectedMusic.path);
                player.prepare();
                player.setOnPreparedListener(new PreviewSongDurationListener(this, application.selectedMusic));
            } catch (Exception e) {
                e.printStackTrace();
            }
            application.isMusicChanged = true;
            // onActivityResult already runs on the main thread, so runOnUiThread runs the refresh
            // at once.
            runOnUiThread(new PreviewRefreshRunnable(this));
        }
    }

    /** Opens SongEditActivity for result 101. */
    static void openSongEditor(PreviewActivity activity) {
        // The request code must match the 101 checked in onActivityResult.
        activity.startActivityForResult(new Intent(activity, SongEditActivity.class), 101);
    }

    /** Loads a fresh interstitial. */
    static void loadAd(PreviewActivity activity) {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Starts making the video named storyName; nameInput is the name field of the dialog. */
    static void startVideoCreation(PreviewActivity activity, EditText nameInput) {
        ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
        // The service gets the name as "story_name". The progress screen opens and this preview
        // finishes, so back does not return here.
        Intent intent = new Intent(activity, CreateVideoService.class);
        intent.putExtra("story_name", activity.storyName);
        activity.startService(intent);
        activity.startActivity(new Intent(activity, ProgressActivity.class));
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        // The preview is paused before the discard question is shown.
        if (!previewController.hidden) {
            previewController.showControls();
        }
        new AlertDialog.Builder(this).setTitle(R.string.are_you_sure).setMessage(R.string.discard_video)
                .setPositiveButton(R.string.st_yes, new ClearNotificationClickListener(this))
                .setNegativeButton(R.string.st_no, new PreviewDismissDialogClickListener(this)).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ticker is removed so no frame is drawn after destruction.
        handler.removeCallbacks(previewController);
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        // Cache clearing runs on its own thread, off the main thread.
        new ClearGlideCacheThread(this).start();
    }
}
