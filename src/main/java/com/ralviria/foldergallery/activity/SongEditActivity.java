package com.ralviria.foldergallery.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralviria.foldergallery.model.ItemChangeListener;
import com.ralviria.foldergallery.view.MarkerView;
import com.ralviria.foldergallery.view.WaveformView;

import java.io.File;
import java.util.ArrayList;

/**
 * Song picker and trimmer: lists the device's songs, shows the selected one as a waveform with
 * start and end markers, and trims it with ffmpeg. Skeleton: the members its listeners use.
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
    private Range playbackBounds = new Range(0, 0);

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

        Integer getStart() {
            return start;
        }

        Integer getEnd() {
            return end;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Queries the device's music into a list of ItemChangeListener items. */
    static ArrayList loadSongs(SongEditActivity activity) {
        return new ArrayList();
    }

    /** Builds the song list (a SongListAdapter over songList). */
    static void setupSongList(SongEditActivity activity) {
    }

    /** Wires the play and trim controls. */
    static void setupSongControls(SongEditActivity activity) {
    }

    /** Selects the tapped row; the position is a position in the filtered list. */
    void selectSong(int position, boolean play) {
    }

    /** Redraws the waveform, the markers and the time fields. */
    void updateDisplay() {
    }

    /** Brings the selection in step after a zoom. */
    static void refreshSongSelection(SongEditActivity activity) {
    }

    /** A waveform position as "s.ss" seconds text. */
    static String formatTime(SongEditActivity activity, int pos) {
        return "";
    }

    void startPlayback(int startPosition) {
    }

    void pausePlayback() {
    }

    void focusMarker(MarkerView marker) {
    }

    static void resetButtonLayout(SongEditActivity activity) {
    }

    static void updateProgressLayout(SongEditActivity activity) {
    }

    static MediaPlayer getSongPlayer(SongEditActivity activity) {
        return activity.mediaPlayer;
    }

    static Range getPlaybackBounds(SongEditActivity activity) {
        return activity.playbackBounds;
    }

    /** Resets the UI after the song preview reaches the end of the range. */
    static void onPlaybackFinished(SongEditActivity activity) {
    }

    /** Called when the ffmpeg trim succeeds. */
    static void refreshAfterMerge(SongEditActivity activity) {
    }

    /** Saves the trimmed audio at path under name. */
    static boolean saveAudio(SongEditActivity activity, String path, String name) {
        return false;
    }

    static boolean renameFile(File from, File to) {
        return from.renameTo(to);
    }
}
