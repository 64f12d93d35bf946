/*
 * Robolectric tests for the slideshow preview. Each test starts with two 8×8 photos, red then
 * blue, in the shared selection and a temp audio path registered with TestMedia. It then opens
 * PreviewActivity and waits for the background theme thread to create the audio player. Tests
 * drive playback, the frame-length choice, music selection, saving and leaving, moving the paused
 * main looper's clock by set amounts so slide changes and timer text can be checked. Static timing
 * and cleared-images flags are reset after each test because other tests read them.
 */
package com.ralviria.foldergallery.activity;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.drawable.BitmapDrawable;
import android.view.*;
import android.widget.*;

import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.*;
import com.ralviria.foldergallery.data.ImageData;
import com.ralviria.foldergallery.model.ItemChangeListener;
import com.ralviria.foldergallery.service.ImageCreatorService;
import com.videolib.libffmpeg.FfmpegTempStorage;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewActivityTest {
    MyApplication app;
    PreviewActivity a;
    ShadowActivity s;
    /**
     * Temp audio file the preview plays; applying a melody overwrites it.
     */
    File temp;

    // Red and blue photos selected, as the arrange screen leaves them.
    @Before
    public void open() throws Exception {
        app = MyApplication.getInstance();
        // 0xff0000 and 0xff give a red and a blue photo, each written as an 8×8 PNG named after
        // its int value.
        for (int rgb : new int[] {0xff0000, 0xff}) {
            ImageData image = new ImageData();
            image.imagePath = TestMedia.image(new File(app.getFilesDir(), rgb + ".png"), 8, 8, rgb).getPath();
            app.selectedImages.add(image);
        }
        temp = new File(FfmpegTempStorage.tempDir, "temp.mp3");
        // The second argument is a length in milliseconds, matching the 3000 registered for the
        // device song and later read back as its duration.
        TestMedia.register(temp.getAbsolutePath(), 2000);
        a = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        s = shadowOf(a);
        // Polls at most 500 × 10 ms = 5 s, running due main-looper tasks each time, until the
        // theme thread has created the player.
        for (int i = 0; a.audioPlayer == null && i < 500; i++) { // PreviewThemeThread
            Thread.sleep(10);
            idleFor(0);
        }
    }

    void idleFor(int ms) {
        // Advances the paused looper's clock by ms and runs every task due by then; 0 runs only
        // what is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idleFor(0);
    }

    int pixel() {
        // Top-left pixel of the slide shown; the photos are single-coloured, so one pixel tells
        // which one is on screen.
        return ((BitmapDrawable) a.previewImage.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void opensPlayingMelody1() {
        // Opening starts the image service with the selected theme in its intent.
        assertEquals(app.getSelectedTheme(), s.getNextStartedService().getStringExtra("selected_theme"));
        assertEquals("Melody 1", a.musicTitleText.getText().toString());
        assertTrue(a.audioPlayer.isPlaying());
        // At 300 ms the red photo shows; at 2500 ms the blue one shows and the timer reads 00:02.
        idleFor(300);
        assertEquals(0xffff0000, pixel());
        idleFor(2200);
        assertEquals(0xff0000ff, pixel());
        assertEquals("00:02", a.currentTimeText.getText().toString());
    }

    @Test
    public void tapPausesThenPlaysOn() {
        // Discards the service started when the screen opened, so the assertion below sees only
        // the one started by resuming.
        s.getNextStartedService();
        View frame = a.findViewById(R.id.previewFrame);
        frame.performClick();
        // The seek bar must not move while playback is paused.
        int at = a.seekBar.getProgress();
        idleFor(1000);
        assertEquals(at, a.seekBar.getProgress());
        assertFalse(a.audioPlayer.isPlaying());
        // The running flag is raised only for the second tap and put back straight after.
        ImageCreatorService.isRunning = true;
        frame.performClick();
        ImageCreatorService.isRunning = false;
        assertTrue(a.audioPlayer.isPlaying());
        assertEquals(app.getSelectedTheme(), s.getNextStartedService().getStringExtra("selected_theme"));
        idleFor(500);
        assertTrue(a.seekBar.getProgress() > at);
    }

    @Test
    public void secondsChoiceRewinds() {
        idleFor(500);
        ViewGroup list = a.findViewById(R.id.rvSeconds);
        // Child 4 of the seconds list is the 3 s choice.
        list.getChildAt(4).performClick(); // 3 s
        assertTrue(((Checkable) list.getChildAt(4)).isChecked());
        // Choosing a length rewinds: the seek bar restarts at 0 with a new max of 81, and the
        // total reads 00:04.
        assertEquals(3f / 51, MyApplication.frameDuration, 1e-6);
        assertEquals(81, a.seekBar.getMax());
        assertEquals(0, a.seekBar.getProgress());
        assertEquals("00:04", a.totalTimeText.getText().toString());
    }

    @Test
    public void melodyApply() throws Exception {
        // The music button opens a chooser; its melody button opens the melody list, whose second
        // radio is then applied.
        a.findViewById(R.id.btnMusic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMelody).performClick();
        Dialog melodies = ShadowDialog.getLatestDialog();
        ((RadioGroup) melodies.findViewById(R.id.melodyGroup)).getChildAt(1).performClick();
        melodies.findViewById(R.id.btnApply).performClick();
        idleFor(0);
        assertEquals("Melody 2", a.musicTitleText.getText().toString());
        // Applying copies the raw melody resource byte for byte into the temp audio file the
        // preview plays.
        assertArrayEquals(a.getResources().openRawResource(R.raw.music2).readAllBytes(), Files.readAllBytes(temp.toPath()));
        assertTrue(a.audioPlayer.isPlaying());
    }

    @Test
    public void deviceSongViaEditor() {
        a.findViewById(R.id.btnMusic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDeviceSong).performClick();
        // A device song is picked through the song editor, which is started for a result with
        // request code 101.
        ShadowActivity.IntentForResult started = s.getNextStartedActivityForResult();
        assertEquals(SongEditActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(101, started.requestCode);
        ItemChangeListener song = new ItemChangeListener(); // set by the song editor
        song.name = "My song";
        song.path = app.getFilesDir() + "/song.mp3";
        TestMedia.register(song.path, 3000);
        app.setMusic(song);
        // Delivering RESULT_OK makes the preview load the application's song, fill in its 3000 ms
        // duration and play it.
        s.receiveResult(started.intent, Activity.RESULT_OK, null);
        idleFor(0);
        assertEquals("My song", a.musicTitleText.getText().toString());
        assertEquals(3000, song.duration);
        assertTrue(a.audioPlayer.isPlaying());
    }

    /**
     * Opens the save dialog, types the name into its edit text and confirms. It returns the newest
     * toast so callers can check the rejection message.
     */
    String saveAs(String name) {
        a.findViewById(R.id.btnSave).performClick();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(name);
        click(BUTTON_POSITIVE);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void saveAsksStoryName() throws Exception {
        // Without storage permission, the save button's dialog offers settings, and its positive
        // button opens the system settings screen.
        a.findViewById(R.id.btnSave).performClick(); // no storage permission yet
        click(BUTTON_POSITIVE);
        assertEquals("android.settings.SETTINGS", s.getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An existing old.mp4 in the video folder makes the name "old" be rejected as already
        // taken.
        new File(FfmpegTempStorage.videoDirectory, "old.mp4").createNewFile();
        assertEquals(a.getString(R.string.please_enter_story_name_), saveAs(""));
        assertEquals(a.getString(R.string.video_name_already_exist_), saveAs("old"));
        saveAs("trip");
        // Skips the theme service started on opening; the next one is the video service, which
        // carries the story name.
        s.getNextStartedService();
        assertEquals("trip", s.getNextStartedService().getStringExtra("story_name"));
        assertEquals(ProgressActivity.class.getName(), s.getNextStartedActivity().getComponent().getClassName());
    }

    @After
    public void restore() {
        // frameCount and isImagesCleared are static and tests here can change them, so both go
        // back to their defaults.
        MyApplication.frameCount = 30;
        MyApplication.isImagesCleared = false;
    }

    @Test
    public void backPausesAsksThenDiscardsAndStopsFrames() throws Exception {
        NotificationManager manager = a.getSystemService(NotificationManager.class);
        // A notification with id 1001 is posted so the discard can be seen removing it.
        manager.notify(1001, new Notification.Builder(a, "c").build());
        a.onBackPressed();
        // Negative keeps the screen but leaves playback paused.
        click(BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        assertFalse(a.audioPlayer.isPlaying());
        // 1000 frames keep the image service busy long enough to be stopped partway through.
        MyApplication.frameCount = 1000;
        // Runs the service with the intent the preview started, as the system would.
        Robolectric.buildService(ImageCreatorService.class, s.getNextStartedService()).create().startCommand(0, 1);
        a.onBackPressed();
        click(BUTTON_POSITIVE);
        // Positive discards: the selection is emptied, notification 1001 is cancelled and the
        // activity finishes.
        assertTrue(app.selectedImages.isEmpty());
        assertNull(shadowOf(manager).getNotification(1001));
        assertTrue(a.isFinishing());
        idleFor(100);
        while (ImageCreatorService.isRunning) Thread.sleep(20);
        // Fewer than 1000 files in the temp folder shows the service stopped before writing every
        // frame.
        assertTrue(FfmpegTempStorage.tempDirectory.list().length < 1000);
    }
}
