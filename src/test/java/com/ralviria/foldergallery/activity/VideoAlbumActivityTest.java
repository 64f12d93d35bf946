/*
 * Drives the video album and player screens under Robolectric against three empty files, a.mp4,
 * b.mp4 and c.mp4, made in the shared video folder before each test. The album tests check the
 * listing order, that tapping a row opens that file in the player, that Create New resets edit
 * mode and music before opening image selection, and that back after a new video returns to the
 * launcher. The player tests fire the prepared and completion callbacks by hand through the
 * VideoView shadow. They advance the paused main looper with idle to check the seek bar, the mm:ss
 * labels, the fading controls and next and previous wrapping round the list.
 */
package com.ralviria.foldergallery.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.TestMedia;
import com.ralviria.foldergallery.model.ItemChangeListener;
import com.videolib.libffmpeg.FfmpegTempStorage;
import java.io.File;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoAlbumActivityTest {
    @Before
    public void madeVideos() throws Exception {
        // The files are made out of name order, and the tests then expect name order: position 0
        // is a.mp4, 1 is b.mp4 and 2 is c.mp4.
        for (String name : new String[] {"b.mp4", "c.mp4", "a.mp4"})
            new File(FfmpegTempStorage.videoDirectory, name).createNewFile();
    }

    static VideoPlayActivity play(Intent intent) {
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    static void idle(int ms) {
        // Runs the main-looper tasks that fall due within the next ms milliseconds of the shadow
        // clock; the player's timed updates and fades are checked only after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String playing(VideoPlayActivity p) {
        return new File(shadowOf(p.videoView).getVideoPath()).getName();
    }

    @Test
    public void albumListsPlaysAndCreatesNew() {
        VideoAlbumActivity album = Robolectric.buildActivity(VideoAlbumActivity.class).setup().get();
        ListView list = album.findViewById(R.id.videoList);
        assertEquals(3, list.getCount());
        assertEquals("a.mp4", list.getItemAtPosition(0));
        // Row 1 is b.mp4 in name order; the intent the row starts is handed to a new player to see
        // which file it opens.
        shadowOf(list).performItemClick(1);
        assertEquals("b.mp4", playing(play(shadowOf(album).getNextStartedActivity())));
        MyApplication.isEditMode = true;
        MyApplication.getInstance().setMusic(new ItemChangeListener());
        album.findViewById(R.id.btnCreateNew).performClick();
        assertEquals(ImageSelectionActivity.class.getName(),
                shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MyApplication.isEditMode);
        assertNull(MyApplication.getInstance().selectedMusic);
    }

    @Test
    public void backAfterNewVideoGoesHome() {
        Intent fromVideo = new Intent().putExtra("EXTRA_FROM_VIDEO", true);
        VideoAlbumActivity album = Robolectric.buildActivity(VideoAlbumActivity.class, fromVideo).setup().get();
        album.onBackPressed();
        Intent home = shadowOf(album).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), home.getComponent().getClassName());
        // Both flags together bring a launcher already in the task to the front again instead of
        // stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        assertTrue(album.isFinishing());
    }

    @Test
    public void playerShowsTimesAdvancesAndEnds() throws Exception {
        String path = new File(FfmpegTempStorage.videoDirectory, "a.mp4").getPath();
        TestMedia.register(path, 3000);
        VideoPlayActivity p = play(new Intent());
        ShadowVideoView video = shadowOf(p.videoView);
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        // The shadow never prepares the video, so the prepared callback is fired by hand; the 3000
        // ms length shows as 00:03.
        video.getOnPreparedListener().onPrepared(player);
        assertEquals(3000, p.seekBar.getMax());
        assertEquals("00:03", p.durationText.getText().toString());
        video.setDuration(3000);
        p.videoView.seekTo(1500);
        idle(100);
        assertEquals(1500, p.seekBar.getProgress());
        // 1500 ms shows as 00:01 because the label drops the part-second.
        assertEquals("00:01", p.currentTimeText.getText().toString());
        p.controlsView.setVisibility(View.INVISIBLE);
        video.getOnCompletionListener().onCompletion(player);
        p.videoView.seekTo(2500);
        idle(600);
        // After completion the seek bar stops following seeks and stays at 1500 through 600 ms,
        // while the label shows the full 00:03 and the hidden controls come back.
        assertEquals(1500, p.seekBar.getProgress());
        assertEquals("00:03", p.currentTimeText.getText().toString());
        assertEquals(View.VISIBLE, p.controlsView.getVisibility());
        // Next starts the following file and restarts the updates, so the seek to 2000 shows
        // within 200 ms.
        p.findViewById(R.id.btnNext).performClick();
        p.videoView.seekTo(2000);
        idle(200);
        assertEquals(2000, p.seekBar.getProgress());
        assertEquals("00:02", p.currentTimeText.getText().toString());
    }

    @Test
    public void tapFadesControlsOutAndIn() {
        VideoPlayActivity p = play(new Intent());
        View frame = p.findViewById(R.id.videoFrame);
        frame.performClick();
        assertNotNull(p.controlsView.getAnimation());
        // 600 ms is long enough for the fade-out to end with the controls invisible; the second
        // tap fades them back in.
        idle(600);
        assertEquals(View.INVISIBLE, p.controlsView.getVisibility());
        frame.performClick();
        idle(600);
        assertEquals(View.VISIBLE, p.controlsView.getVisibility());
    }

    @Test
    public void nextAndPreviousWrap() {
        // Position 2 is c.mp4; next wraps to 0 (a.mp4), previous wraps back to 2 (c.mp4), then
        // steps down to 1 (b.mp4).
        VideoPlayActivity p = play(new Intent().putExtra("position", 2));
        p.findViewById(R.id.btnNext).performClick();
        assertEquals("a.mp4", playing(p));
        p.findViewById(R.id.btnPrevious).performClick();
        assertEquals("c.mp4", playing(p));
        p.findViewById(R.id.btnPrevious).performClick();
        assertEquals("b.mp4", playing(p));
    }
}
