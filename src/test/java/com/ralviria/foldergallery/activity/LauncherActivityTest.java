/*
 * Tests the home screen: the logo pager's timing, the storage-permission request and its answers,
 * and the buttons that open other screens after an ad. It also covers the rate and mail links, the
 * exit dialog that resets the app's state, a running video service that redirects to the progress
 * screen, and the no-images toast. start() can grant both permissions before creation, and
 * answer() plays the user's reply to the request the app has started.
 */
package com.ralviria.foldergallery.activity;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.data.ImageData;
import com.ralviria.foldergallery.model.ItemChangeListener;
import com.ralviria.foldergallery.service.ImageCreatorService;
import com.videolib.libffmpeg.FfmpegTempStorage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * These are the names sent with each permission answer, one result for each.
     */
    static final String[] P = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};

    static LauncherActivity start(boolean granted) {
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(P);
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static void opened(Activity a, Class<?> screen) {
        assertEquals(screen.getName(), next(a).getComponent().getClassName());
    }

    /** The user answers the permission dialog that the app has opened. */
    static void answer(Activity a, int result) {
        // The permission request is the activity most recently started, and its result carries
        // both names with one outcome for each.
        shadowOf(a).receiveResult(next(a), Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, P)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {result, result}));
    }

    @Test
    public void logosStepAndWrap() {
        // This static page index keeps its value between tests, so it is set back to the first
        // page.
        LauncherActivity.lastPageIndex = 0;
        ViewPager pager = start(true).findViewById(R.id.view_pager);
        int[] seen = new int[4];
        for (int i = 0; i < 4; i++) {
            // Samples taken after each three seconds of main-looper time read 0, 1, 2 and 0: the
            // pager steps through the pages and wraps to the first one after the third.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            seen[i] = pager.getCurrentItem();
        }
        assertArrayEquals(new int[] {0, 1, 2, 0}, seen);
    }

    @Test
    public void permissionAskedAgainDeniedThenGranted() {
        LauncherActivity a = start(false);
        answer(a, PackageManager.PERMISSION_DENIED);
        assertEquals(a.getString(R.string.grand_permission), ShadowToast.getTextOfLatestToast());
        // My videos asks again; with the shadow now granting as well, a positive answer opens the
        // album.
        a.findViewById(R.id.btnViewVideo).performClick();
        shadowOf(a.getApplication()).grantPermissions(P);
        answer(a, PackageManager.PERMISSION_GRANTED);
        opened(a, VideoAlbumActivity.class);
    }

    @Test
    public void createAndMyVideosOpenAfterTheAd() {
        LauncherActivity a = start(true);
        // Edit mode and a music choice are set first, so the test can see Create clear both.
        MyApplication.isEditMode = true;
        MyApplication.getInstance().setMusic(new ItemChangeListener());
        a.findViewById(R.id.btnCreateVideo).performClick();
        opened(a, ImageSelectionActivity.class);
        assertFalse(MyApplication.isEditMode);
        assertNull(MyApplication.getInstance().selectedMusic);
        // After the next screen opens, a fresh ad is loaded.
        assertTrue(a.interstitialAd.isLoaded());
        a.findViewById(R.id.btnViewVideo).performClick();
        opened(a, VideoAlbumActivity.class);
    }

    @Test
    public void rateFeedbackAndTranslationLinks() {
        LauncherActivity a = start(true);
        a.findViewById(R.id.re_rate).performClick();
        assertEquals("market://search?q=pub:SampleStudio", next(a).getDataString());
        // With checkActivities on, Robolectric throws when no activity handles an intent; nothing
        // handles the market link here, so the second tap passes only if the app catches that
        // exception.
        shadowOf(a.getApplication()).checkActivities(true);
        a.findViewById(R.id.re_rate).performClick();
        shadowOf(a.getApplication()).checkActivities(false);
        int[][] links = {{R.id.rltfeedback, R.string.music_video_maker_feedback},
                {R.id.txt_traslation, R.string.help_translation}};
        for (int[] link : links) {
            a.findViewById(link[0]).performClick();
            // The started intent carries the mail intent in EXTRA_INTENT.
            Uri mail = ((Intent) next(a).getParcelableExtra(Intent.EXTRA_INTENT)).getData();
            assertEquals("mailto", mail.getScheme());
            // The URI-encoded subject ends the mailto link.
            assertTrue(mail.toString().endsWith("subject=" + Uri.encode(a.getString(link[1]))));
        }
    }

    @Test
    public void backThenOkResetsAndExits() throws Exception {
        LauncherActivity a = start(true);
        MyApplication app = MyApplication.getInstance();
        app.selectedImages.add(new ImageData());
        app.selectedIndex = 2;
        File frame = new File(FfmpegTempStorage.tempDirectory, "frame.jpg");
        // A file in the temporary frame directory must be gone after the reset.
        frame.createNewFile();
        a.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.selectedImages.isEmpty());
        assertFalse(frame.exists());
        assertEquals(-1, app.selectedIndex);
        assertTrue(a.isFinishing());
        assertTrue(LauncherActivity.exitRequested);
    }

    @Test
    public void runningServiceOpensProgress() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, ImageCreatorService.class);
        // The shadow activity manager reports the image creator service as running before the
        // launcher starts.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(info));
        LauncherActivity a = start(true);
        // A running service sends the launcher straight to the progress screen, and the launcher
        // closes itself.
        opened(a, ProgressActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void noImagesToastOnReturn() {
        var home = Robolectric.buildActivity(LauncherActivity.class).setup();
        // The flag is set while the screen is stopped, so returning to it shows the toast; the
        // finally block clears it for later tests.
        ImageSelectionActivity.imageNotFound = true;
        try {
            home.pause().stop().restart().start().resume();
            assertEquals(home.get().getString(R.string.image_not_found), ShadowToast.getTextOfLatestToast());
        } finally {
            ImageSelectionActivity.imageNotFound = false;
        }
    }
}
