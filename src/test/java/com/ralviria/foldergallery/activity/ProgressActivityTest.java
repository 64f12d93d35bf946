/*
 * Robolectric tests for the render-progress screen, which relies on two services.
 * ImageCreatorService writes numbered img JPEG frames into the temp folder, and CreateVideoService
 * encodes them with the chosen music into an MP4 named after the story. startServices fills the
 * shared selection and starts both services directly, because Robolectric records started services
 * but does not run them. Tests then poll the static running flag or the main looper until the
 * background work ends, and check progress, the finish broadcast and cancelling against the
 * activity.
 */
package com.ralviria.foldergallery.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.TestMedia;
import com.ralviria.foldergallery.data.ImageData;
import com.ralviria.foldergallery.model.ItemChangeListener;
import com.ralviria.foldergallery.service.CreateVideoService;
import com.ralviria.foldergallery.service.ImageCreatorService;
import com.videolib.libffmpeg.FfmpegTempStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressActivityTest {
    private final MyApplication app = MyApplication.getInstance();
    /**
     * A field initializer, so each test gets a freshly built, resumed activity.
     */
    private final ProgressActivity activity = Robolectric.buildActivity(ProgressActivity.class).setup().get();

    /** As the preview does: red and blue photos selected (in the temp folder, as title frames are), both services started (run as the host would). */
    private void startServices(int photos, int frames) throws Exception {
        // Sets the number of frames per photo; the cross-fade between two photos adds its own
        // frames on top.
        MyApplication.frameCount = frames;
        for (int i = 0; i < photos; i++) {
            ImageData image = new ImageData();
            // Photos alternate red and blue by index; each is 40×30 and lives in the temp folder,
            // like title frames.
            image.imagePath = TestMedia.image(new File(FfmpegTempStorage.tempDirectory, i + ".png"), 40, 30, i % 2 == 0 ? 0xFF0000 : 0xFF).getPath();
            app.selectedImages.add(image);
        }
        Robolectric.buildService(ImageCreatorService.class, new Intent().putExtra("selected_theme", app.getSelectedTheme())).create().startCommand(0, 1);
        Robolectric.buildService(CreateVideoService.class, new Intent().putExtra("story_name", "trip")).create().startCommand(0, 1);
    }

    /** The timing is shared state: the next test class gets the defaults back. */
    @After
    public void restoreTiming() {
        MyApplication.frameCount = 30;
        app.setImageDuration(2f);
    }

    @Test
    public void framesOfEachPhotoThenCrossFade() throws Exception {
        // 0.1 s per frame gives 10 frames a second.
        MyApplication.frameDuration = 0.1f;
        startServices(2, 3);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        assertTrue(ImageCreatorService.isRunning);
        assertNotNull(shadowOf(manager).getNotification(1001));
        while (ImageCreatorService.isRunning) Thread.sleep(20);
        // Two photos at 3 frames each plus 21 cross-fade frames give 27 files whose names start
        // with img.
        assertEquals(3 + 21 + 3, FfmpegTempStorage.tempDirectory.list((dir, name) -> name.startsWith("img")).length);
        // img00013 is the 11th of 21 fade frames: half red, half blue.
        int mid = BitmapFactory.decodeFile(FfmpegTempStorage.tempDirectory + "/img00013.jpg").getPixel(240, 240);
        // Each channel must be within 12 of 128, the midpoint of the fade.
        assertEquals(128, Color.red(mid), 12);
        assertEquals(128, Color.blue(mid), 12);
        // The top edge of the first frame is black where the small photo does not reach.
        assertEquals(Color.BLACK, BitmapFactory.decodeFile(FfmpegTempStorage.tempDirectory + "/img00000.jpg").getPixel(240, 5));
        shadowOf(getMainLooper()).idle();
        // When the image stage ends, the bar shows 25 and the notification is gone.
        assertEquals(25, activity.progressBar.getProgress());
        assertNull(shadowOf(manager).getNotification(1001));
    }

    @Test
    public void encodesFramesWithMusicIntoMp4() throws Exception {
        MyApplication.frameDuration = 0.1f;
        app.selectedMusic = new ItemChangeListener();
        app.selectedMusic.path = TestMedia.audio(new File(app.getFilesDir(), "song.mp3"), 1).getPath();
        startServices(2, 4);
        File mp4 = new File(FfmpegTempStorage.videoDirectory, "trip.mp4");
        int shown = 0;
        // Runs one main-looper task at a time, sleeping 20 ms when idle, so every posted progress
        // value is seen. It stops after 3000 rounds or once videoPath is set.
        for (int i = 0; i < 3000 && activity.videoPath == null; i++) {
            shown = Math.max(shown, activity.progressBar.getProgress());
            if (shadowOf(getMainLooper()).isIdle()) Thread.sleep(20);
            else shadowOf(getMainLooper()).runOneTask();
        }
        // A value above 25 shows that progress also came from the encoding stage.
        assertTrue(shown > 25);
        assertEquals(mp4.getPath(), activity.videoPath);
        // ffprobe on the host prints each stream's type and then the container duration, one CSV
        // value per line.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type:format=duration",
                "-of", "csv=p=0", mp4.getPath()).start();
        String[] out = new String(probe.getInputStream().readAllBytes()).trim().split("\n");
        // The first stream must be video and the second audio.
        assertEquals("video audio", out[0] + " " + out[1]);
        // 4 + 21 + 4 frames at 10 frames a second
        assertEquals(2.9, Double.parseDouble(out[2]), 0.1);
    }

    @Test
    public void finishOpensAlbumAndCloses() {
        // Finish_create is the broadcast the screen listens for, and File_path carries the
        // finished video's path.
        activity.sendBroadcast(new Intent("Finish_create").putExtra("File_path", "/v/trip.mp4"));
        shadowOf(getMainLooper()).idle();
        assertEquals(100, activity.progressBar.getProgress());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoAlbumActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("EXTRA_FROM_VIDEO", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelAsksThenStopsBothServices() throws Exception {
        activity.findViewById(R.id.btnCancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Negative dismisses the dialog and keeps rendering.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btnCancel).performClick();
        // The services start while the second confirm dialog is open, with 3 photos × 1000 frames
        // so they are still busy when cancelled.
        startServices(3, 1000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        while (ImageCreatorService.isRunning) Thread.sleep(20);
        // Gives the video service time after the image service stops, before checking that no MP4
        // was written.
        Thread.sleep(300);
        // Fewer than 3000 files shows that frame writing stopped early.
        assertTrue(FfmpegTempStorage.tempDirectory.list().length < 3 * 1000);
        assertFalse(new File(FfmpegTempStorage.videoDirectory, "trip.mp4").exists());
    }
}
