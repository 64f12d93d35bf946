/*
 * Robolectric tests for the song editor. open() writes songs of set lengths into the public Music
 * folder, makes AsyncTasks run inline and opens SongEditActivity, which lists them. Tests search
 * and pick songs, play and move the start and end markers on the waveform, type times, zoom,
 * preview the cut and save it, stepping the main looper's clock so playback advances. Saving cuts
 * the selection in the background into the temp folder and hands it to the application as its
 * music; save() waits for the progress dialog to close.
 */
package com.ralviria.foldergallery.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.TestMedia;
import com.ralviria.foldergallery.util.PreferenceStore;
import com.videolib.libffmpeg.FfmpegTempStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SongEditActivityTest {
    /**
     * Shadow of the main looper, used to run posted work and advance time.
     */
    final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    // Songs name.mp3 of s, s + 1, ... seconds in the Music folder; the screen as the preview opens it.
    SongEditActivity open(int s, String... songs) throws Exception {
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        // Song i lasts s + i seconds; open(0) with no names writes none.
        for (int i = 0; i < songs.length; i++)
            TestMedia.audio(new File(music, songs[i] + ".mp3"), s + i);
        // AsyncTasks run on the calling thread, so the song scan finishes during setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SongEditActivity a = Robolectric.buildActivity(SongEditActivity.class, new Intent()).setup().get();
        looper.idle();
        return a;
    }

    void save(SongEditActivity a) throws Exception {
        shadowOf(a).clickMenuItem(R.id.menu_save);
        assertTrue(a.saveDialog.isShowing());
        // Waits at most 500 × 20 ms = 10 s for the background cut to close the dialog.
        for (int i = 0; i < 500 && a.saveDialog.isShowing(); i++) {
            Thread.sleep(20);
            looper.idle();
        }
    }

    @Test
    public void listsFiltersAndSelectsSongs() throws Exception {
        SongEditActivity a = open(4, "alpha", "beta");
        // When songs are found, the latest dialog is already closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = a.findViewById(R.id.rv_music);
        // beta is the second song, so it lasts 4 + 1 = 5 s.
        assertEquals("00:05", ((TextView) list.getChildAt(1).findViewById(R.id.tv_time)).getText().toString());
        // The first song is selected on opening.
        assertEquals("alpha", a.selectedMusic.title);
        ((EditText) a.findViewById(R.id.et_search)).setText("BET");
        // The search ignores case: BET leaves only beta.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        assertTrue(a.selectedPath.endsWith("beta.mp3"));
        // Picking a song puts the end marker at its full 5 s length.
        assertEquals(a.waveformView.millisecsToPixels(5000), a.endPos);
    }

    @Test
    public void noMusicShowsToast() throws Exception {
        open(0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No Music found"));
    }

    @Test
    public void playMarksAndJumpsWithinTheSelection() throws Exception {
        SongEditActivity a = open(8, "song");
        // Pressing forward before playing focuses the end marker.
        a.findViewById(R.id.btn_forward).performClick();
        assertTrue(a.endMarker.hasFocus());
        a.findViewById(R.id.btn_play).performClick();
        looper.idleFor(Duration.ofSeconds(1));
        // After 1 s of play, marking the start puts it at 1000 ms.
        a.findViewById(R.id.btn_mark_start).performClick();
        assertEquals(a.waveformView.millisecsToPixels(1000), a.startPos);
        // During playback, forward jumps to 6000 ms and rewind goes back to the 1000 ms start
        // mark.
        a.findViewById(R.id.btn_forward).performClick();
        looper.idle();
        assertEquals(6000, a.player.getCurrentPosition(), 50);
        a.findViewById(R.id.btn_rewind).performClick();
        looper.idle();
        assertEquals(1000, a.player.getCurrentPosition(), 50);
        // 8 more seconds run past the end of the 8 s song, so playback has stopped.
        looper.idleFor(Duration.ofSeconds(8));
        assertFalse(a.isPlaying);
        a.findViewById(R.id.btn_play).performClick();
        looper.idleFor(Duration.ofSeconds(2));
        // Play restarts from the 1000 ms start mark, so 2 s later the end mark lands at 3000 ms;
        // marking the end also stops the player.
        a.findViewById(R.id.btn_mark_end).performClick();
        assertEquals(a.waveformView.millisecsToPixels(3000), a.endPos);
        assertFalse(a.player.isPlaying());
    }

    @Test
    public void typedTimesMoveMarkersAndKeepThroughZoom() throws Exception {
        SongEditActivity a = open(4, "alpha");
        a.startText.requestFocus();
        a.startText.setText("1");
        // A non-number is ignored, so the start stays at 1 s.
        a.startText.setText("x");
        int start = a.waveformView.convertTime(1);
        assertEquals(start, a.startPos);
        a.endText.requestFocus();
        a.endText.setText("3");
        a.startMarker.requestFocus();
        // Zoom in doubles the marker's pixel position; two zoom-outs then leave half the original.
        a.findViewById(R.id.btn_zoom_in).performClick();
        assertEquals(2 * start, a.startPos);
        a.findViewById(R.id.btn_zoom_out).performClick();
        a.findViewById(R.id.btn_zoom_out).performClick();
        assertEquals(start / 2, a.startPos);
        // 200 ms later both fields are rewritten from the markers with two decimals.
        looper.idleFor(Duration.ofMillis(200));
        assertEquals("1.00", a.startText.getText().toString());
        assertEquals("3.00", a.endText.getText().toString());
    }

    @Test
    public void songPreviewStopsAtTheSelectionEnd() throws Exception {
        SongEditActivity a = open(4, "alpha");
        a.endText.requestFocus();
        // A 2 s end makes the preview of the 4 s song stop early.
        a.endText.setText("2");
        a.playButton.performClick();
        looper.idle();
        assertTrue(a.mediaPlayer.isPlaying());
        // 3 s is past the 2 s end, so playback has stopped and the button's drawable is the dark
        // pause icon.
        looper.idleFor(Duration.ofSeconds(3));
        assertFalse(a.isSongPlaying);
        assertEquals(R.drawable.ic_media_pause_dark, shadowOf(a.playButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void saveCutsTheSelectionForThePreview() throws Exception {
        SongEditActivity a = open(4, "alpha");
        a.endText.requestFocus();
        a.endText.setText("2");
        save(a);
        // The cut is written as audio.mp3 in the temp folder and becomes the application's music
        // path.
        File audio = new File(FfmpegTempStorage.tempDir, "audio.mp3");
        assertTrue(audio.exists());
        assertEquals(audio.getPath(), MyApplication.getInstance().selectedMusic.path);
        // A successful cut sets the MUSIC preference to 1; the failing case below expects 0.
        assertEquals(1, PreferenceStore.getInstance().getInt("MUSIC", -1));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void failedCutKeepsTheScreen() throws Exception {
        SongEditActivity a = open(4, "alpha");
        // Deleting the source file makes the cut fail.
        new File(a.selectedPath).delete();
        save(a);
        assertEquals(a.getString(R.string.cast_connecting_to_device), ShadowToast.getTextOfLatestToast());
        assertEquals(0, PreferenceStore.getInstance().getInt("MUSIC", -1));
        assertFalse(a.isFinishing());
    }

    @Test
    public void songThatCannotOpenAlertsUntilOk() throws Exception {
        SongEditActivity a = open(4, "alpha");
        // Opening this path now throws, so picking the song shows an alert.
        ShadowMediaPlayer.addException(DataSource.toDataSource(a.selectedPath), new IOException());
        ((RecyclerView) a.findViewById(R.id.rv_music)).getChildAt(0).performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // Back does not close the alert; only OK does, and OK finishes the screen.
        alert.onBackPressed();
        assertTrue(alert.isShowing());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        looper.idle();
        assertTrue(a.isFinishing());
    }
}
