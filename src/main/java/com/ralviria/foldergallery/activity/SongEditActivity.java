package com.ralviria.foldergallery.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.model.ItemChangeListener;
import com.ralviria.foldergallery.view.MarkerView;
import com.ralviria.foldergallery.view.WaveformView;
import com.videolib.libffmpeg.FFmpeg;
import com.videolib.libffmpeg.FfmpegTempStorage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Song picker and trimmer: lists the device's songs, shows the selected one as a waveform with
 * start and end markers, and trims it with ffmpeg.
 */
public class SongEditActivity extends AppCompatActivity {
    /** The device's songs (ItemChangeListener items). */
    ArrayList songList;
    ItemChangeListener selectedMusic;
    /** Path of the selected song; "record" means no song. */
    String selectedPath;

    // Waveform selection and scroll state, in pixels.
    WaveformView waveformView;
    int startPos;
    int endPos;
    int maxPos;
    int offset;
    int offsetGoal;
    int lastDisplayedStartPos;
    int lastDisplayedEndPos;
    EditText startText;
    EditText endText;
    MarkerView startMarker;
    MarkerView endMarker;

    Handler handler;
    /** The SongTextSyncTask that keeps the time fields in step; it reposts itself. */
    Runnable timerRunnable;

    // Waveform playback.
    MediaPlayer player;
    boolean isPlaying;
    int playStartMsec;
    int playEndMsec;
    int playStartOffset;

    // Song preview playback.
    MediaPlayer mediaPlayer;
    boolean isSongPlaying;
    ImageView playButton;
    private Range playbackBounds;

    // ffmpeg trim.
    boolean trimSucceeded;
    String outputPath;
    Dialog saveDialog;

    /** A selected range of the song in milliseconds. */
    static final class Range {
        Integer start;
        Integer end;

        Range(Integer start, Integer end) {
            this.start = start;
            this.end = end;
        }

        Integer getEnd() {
            return end;
        }
    }

    SongListAdapter songAdapter;
    View zoomInButton;
    View zoomOutButton;
    boolean startVisible;
    boolean endVisible;
    /** Redraws while the trim playback runs, which stops it at the selection's end. */
    Runnable refreshTask = new ActivityRefreshTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_edit);
        handler = new Handler();
        waveformView = (WaveformView) findViewById(R.id.waveform);
        waveformView.listener = new SongEditCallback(this, this);
        startMarker = (MarkerView) findViewById(R.id.startmarker);
        endMarker = (MarkerView) findViewById(R.id.endmarker);
        startText = (EditText) findViewById(R.id.starttext);
        endText = (EditText) findViewById(R.id.endtext);
        playButton = (ImageView) findViewById(R.id.btn_play_song);
        zoomInButton = findViewById(R.id.btn_zoom_in);
        zoomOutButton = findViewById(R.id.btn_zoom_out);
        new MusicLoadTask(this).execute();
    }

    @Override
    protected void onDestroy() {
        // Clears the self-reposting text sync, end watcher and refresh tasks before the players
        // are released.
        handler.removeCallbacksAndMessages(null);
        if (player != null)
            player.release();
        stopSongPreview();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Save appears once a song is loaded (MusicLoadTask invalidates the menu).
        if (selectedMusic != null)
            menu.add(0, R.id.menu_save, 0, R.string.st_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /** Save: ffmpeg cuts the selection into tempDir/audio1.mp3; AudioTrimListener takes it from there. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_save)
            return super.onOptionsItemSelected(item);
        // Both playbacks stop before the cut so nothing plays under the saving dialog.
        pausePlayback();
        stopSongPreview();
        // The cut is written as audio1.mp3. saveAudio then points outputPath at audio.mp3.
        outputPath = new File(FfmpegTempStorage.tempDir, "audio1.mp3").getAbsolutePath();
        saveDialog = ProgressDialog.show(this, null, getString(R.string.song_saving));
        // -y overwrites an earlier cut and -vn drops any video stream, such as cover art. Markers
        // at 5000 and 12500 ms give "-ss 5.00 -to 12.50".
        FFmpeg.getInstance(this).execute(new String[]{"-y", "-i", selectedPath, "-ss", formatTime(this, startPos),
                "-to", formatTime(this, endPos), "-vn", outputPath}, new AudioTrimListener(this));
        return true;
    }

    /** The audio files under the device's Music folder, with their lengths read by MediaPlayer. */
    static ArrayList loadSongs(SongEditActivity activity) {
        ArrayList songs = new ArrayList();
        // Recursive, so songs in sub-folders are included.
        addSongs(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), songs);
        return songs;
    }

    private static void addSongs(File dir, ArrayList songs) {
        File[] files = dir.listFiles();
        // listFiles returns null for an unreadable folder or a non-directory, and such a folder is
        // skipped.
        if (files == null)
            return;
        // Sorted by path so the list order is the same on every load. Sub-folders are walked where
        // they fall in that order.
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                addSongs(file, songs);
            } else if (name.matches("(?i).+\\.(mp3|m4a|aac|wav|ogg|flac)")) {
                // Each file is prepared only to read its duration, and the player is released in
                // finally whether that works or not.
                MediaPlayer mp = new MediaPlayer();
                try {
                    mp.setDataSource(file.getAbsolutePath());
                    mp.prepare();
                    ItemChangeListener song = new ItemChangeListener();
                    song.path = file.getAbsolutePath();
                    song.fileName = name;
                    song.title = song.name = name.substring(0, name.lastIndexOf('.'));
                    song.duration = mp.getDuration();
                    songs.add(song);
                } catch (Exception e) {
                    // not playable: left out
                } finally {
                    mp.release();
                }
            }
        }
    }

    /** Builds the song list (a SongListAdapter over songList) and its search box. */
    static void setupSongList(SongEditActivity activity) {
        // The adapter gets a copy, so filtering never changes songList itself.
        activity.songAdapter = new SongListAdapter(activity, activity, new ArrayList(activity.songList), null);
        ((RecyclerView) activity.findViewById(R.id.rv_music)).setAdapter(activity.songAdapter);
        ((EditText) activity.findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            public void afterTextChanged(Editable s) {
                // Runs on every edit. An empty text is passed through like any other.
                SongListAdapter.filterSongs(activity.songAdapter, s.toString());
            }
        });
    }

    /** Wires the play and trim controls and loads the first song into the trimmer. */
    static void setupSongControls(SongEditActivity activity) {
        activity.findViewById(R.id.btn_play).setOnClickListener(new PlaySelectionClickListener(activity));
        activity.findViewById(R.id.btn_rewind).setOnClickListener(new RewindClickListener(activity));
        activity.findViewById(R.id.btn_forward).setOnClickListener(new ForwardClickListener(activity));
        activity.findViewById(R.id.btn_mark_start).setOnClickListener(new MarkStartClickListener(activity));
        activity.findViewById(R.id.btn_mark_end).setOnClickListener(new MarkEndClickListener(activity));
        activity.zoomInButton.setOnClickListener(new ZoomInClickListener(activity));
        activity.zoomOutButton.setOnClickListener(new ZoomOutClickListener(activity));
        activity.playButton.setOnClickListener(v -> {
            if (activity.isSongPlaying)
                activity.stopSongPreview();
            else
                activity.playSong(new SongPlayOnPreparedAlt(activity, activity));
        });
        SongEditTextWatcher watcher = new SongEditTextWatcher(activity);
        activity.startText.addTextChangedListener(watcher);
        activity.endText.addTextChangedListener(watcher);
        activity.timerRunnable = new SongTextSyncTask(activity);
        activity.handler.post(activity.timerRunnable);
        activity.handler.post(new PlaybackEndWatcher(activity, activity));
        // Needs at least one song, because position 0 is read from the filtered list. The song is
        // loaded but not played.
        activity.selectSong(0, false);
    }

    /**
     * Selects the tapped row (a position in the filtered list), loads it into the trimmer with the
     * whole song selected, and with play true plays it as the song preview.
     */
    void selectSong(int position, boolean play) {
        // position indexes filteredSongs, not songList, because rows follow the search filter.
        selectedMusic = (ItemChangeListener) songAdapter.filteredSongs.get(position);
        selectedPath = selectedMusic.path;
        // Both playbacks stop before the old player is released, so nothing is left calling a
        // released player.
        pausePlayback();
        stopSongPreview();
        if (player != null)
            player.release();
        player = new MediaPlayer();
        try {
            player.setDataSource(selectedPath);
            player.prepare();
        } catch (IOException e) {
            // Not cancelable, so OK is the only way to close the message.
            new AlertDialog.Builder(this).setMessage(R.string.song_open_failed).setCancelable(false).setPositiveButton(android.R.string.ok, new DialogFinishListener(this)).show();
        }
        waveformView.setDuration((int) selectedMusic.duration);
        // maxPos depends on the duration just set, so this must come after setDuration.
        maxPos = waveformView.maxPos();
        startPos = 0;
        endPos = maxPos;
        offset = 0;
        // -1 is never a position, so the last-shown values cannot match the new song's.
        lastDisplayedStartPos = lastDisplayedEndPos = -1;
        refreshSongSelection(this);
        // Starts the redraw cycle. updateDisplay reposts it only while isPlaying.
        handler.post(refreshTask);
        if (play)
            playSong(new SongPlayOnPrepared(this, this));
    }

    /** Redraws the waveform, the markers and the time fields. */
    synchronized void updateDisplay() {
        if (isPlaying) {
            // Pauses once the current time, made absolute by the offset, reaches the selection
            // end.
            if (player.getCurrentPosition() + playStartOffset >= playEndMsec) {
                pausePlayback();
            } else {
                // Removing before reposting keeps at most one refresh pending, each 100 ms apart.
                handler.removeCallbacks(refreshTask);
                handler.postDelayed(refreshTask, 100);
            }
        }
        waveformView.setParameters(startPos, endPos, offset);
        waveformView.invalidate();
        // A marker left of the view is hidden; one coming back is shown after this pass.
        int startX = startPos - offset;
        if (startX >= 0) {
            if (!startVisible)
                handler.postDelayed(new ProgressFadeInTask(this), 0);
        } else if (startVisible) {
            startMarker.setAlpha(0);
            startVisible = false;
        }
        int endX = endPos - offset;
        if (endX >= 0) {
            if (!endVisible)
                handler.postDelayed(new ButtonAlphaResetTask(this), 0);
        } else if (endVisible) {
            endMarker.setAlpha(0);
            endVisible = false;
        }
        // Centres the marker on its pixel. For example, startPos 300, offset 100 and width 40 give
        // 180.
        startMarker.setTranslationX(startX - startMarker.getWidth() / 2f);
        endMarker.setTranslationX(endX - endMarker.getWidth() / 2f);
    }

    /** After a zoom or a new song: the zoom buttons work while a level is left that way. */
    static void refreshSongSelection(SongEditActivity activity) {
        activity.zoomInButton.setEnabled(activity.waveformView.canZoomIn());
        activity.zoomOutButton.setEnabled(activity.waveformView.canZoomOut());
    }

    /** A waveform position as "s.ss" seconds text. */
    static String formatTime(SongEditActivity activity, int pos) {
        // Locale.US keeps the decimal dot that ffmpeg expects. For example, 12500 ms gives
        // "12.50".
        return String.format(Locale.US, "%.2f", activity.waveformView.pixelsToMillisecs(pos) / 1000.0);
    }

    /** Plays the selection from startPosition to its end; a second press pauses. */
    synchronized void startPlayback(int startPosition) {
        // A second press pauses instead of restarting.
        if (isPlaying) {
            pausePlayback();
            return;
        }
        playStartMsec = waveformView.pixelsToMillisecs(startPosition);
        playEndMsec = waveformView.pixelsToMillisecs(endPos);
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
        // Pixels are converted to milliseconds for the seek, and the end is converted from the
        // current end marker.
        player.seekTo(playStartMsec);
        player.start();
        // Set before updateDisplay so that it schedules the refresh cycle.
        isPlaying = true;
        updateDisplay();
    }

    synchronized void pausePlayback() {
        // player is null until a song is loaded. The flag is cleared either way.
        if (player != null && player.isPlaying())
            player.pause();
        isPlaying = false;
    }

    /** Scrolls the waveform so the marker is in the middle of the view. */
    void focusMarker(MarkerView marker) {
        // Clamped at 0 so the view never scrolls before the song's start. With width 800, startPos
        // 300 gives 0 and startPos 1000 gives 600.
        offset = Math.max(0, (marker == startMarker ? startPos : endPos) - waveformView.getWidth() / 2);
        updateDisplay();
    }

    /** The start marker is shown again; ProgressFadeInTask then makes it opaque. */
    static void updateProgressLayout(SongEditActivity activity) {
        activity.startVisible = true;
    }

    /** The end marker is shown again; ButtonAlphaResetTask then makes it opaque. */
    static void resetButtonLayout(SongEditActivity activity) {
        activity.endVisible = true;
    }

    static MediaPlayer getSongPlayer(SongEditActivity activity) {
        return activity.mediaPlayer;
    }

    static Range getPlaybackBounds(SongEditActivity activity) {
        return activity.playbackBounds;
    }

    /** The song preview: plays the selection; PlaybackEndWatcher stops it at the selection's end. */
    void playSong(MediaPlayer.OnPreparedListener onPrepared) {
        stopSongPreview();
        // The bounds are fixed when the preview starts, so moving a marker during the preview does
        // not change them.
        playbackBounds = new Range(waveformView.pixelsToMillisecs(startPos), waveformView.pixelsToMillisecs(endPos));
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(selectedPath);
            mediaPlayer.setOnPreparedListener(onPrepared);
            mediaPlayer.prepare();
            mediaPlayer.seekTo(playbackBounds.start);
        } catch (IOException e) {
            Log.e("SongEditActivity", "cannot play " + selectedPath, e);
        }
        isSongPlaying = true;
        playButton.setImageResource(R.drawable.ic_media_play_dark);
    }

    void stopSongPreview() {
        if (mediaPlayer != null) {
            // onPlaybackFinished nulls mediaPlayer, so a second call does nothing.
            mediaPlayer.release();
            onPlaybackFinished(this);
        }
    }

    /** Resets the UI after the song preview reaches the end of the range or is stopped. */
    static void onPlaybackFinished(SongEditActivity activity) {
        activity.mediaPlayer = null;
        activity.isSongPlaying = false;
        activity.playButton.setImageResource(R.drawable.ic_media_pause_dark);
    }

    /** Called when the ffmpeg trim succeeds. */
    static void markTrimSucceeded(SongEditActivity activity) {
        activity.trimSucceeded = true;
    }

    /**
     * Keeps the cut at path as the app's music: AudioTrimListener next renames it from
     * audio1.mp3 to audio.mp3 in tempDir, so the song is pointed at that name. The name is not used.
     */
    static boolean saveAudio(SongEditActivity activity, String path, String name) {
        activity.outputPath = new File(FfmpegTempStorage.tempDir, "audio.mp3").getAbsolutePath();
        // The result says whether the cut file exists at path.
        return new File(path).exists();
    }

    static boolean renameFile(File from, File to) {
        // File.renameTo returns false instead of throwing when the move fails.
        return from.renameTo(to);
    }
}
