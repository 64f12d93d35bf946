/*
 * Tests the arrange screen on four one-colour PNGs placed in the application's shared selection
 * before each test. It covers drag reordering that leaves the title frames in place, the done and
 * back dialogs and where each answer leads, and opening the single-image editor. It also checks
 * that the screen closes after the selection was discarded. open() starts the screen with or
 * without the from-preview extra, and rowColour reads a row's thumbnail to tell which image the
 * row shows.
 */
package com.ralviria.foldergallery.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.TestMedia;
import com.ralviria.foldergallery.data.ImageData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditActivityTest {
    /**
     * c + ".png" writes the colour in decimal, so 0xff0000 becomes 16711680.png; tests tell images
     * apart by that file-name suffix.
     */
    static final int[] COLOURS = {0xff0000, 0x00ff00, 0x0000ff, 0xffff00};
    List<ImageData> images;

    @Before
    public void select() throws Exception {
        // The test holds the application's own list, so whatever the screen changes in it shows up
        // here directly.
        images = MyApplication.getInstance().selectedImages;
        images.clear();
        File dir = MyApplication.getInstance().getExternalFilesDir("test");
        for (int c : COLOURS) {
            ImageData image = new ImageData();
            image.imagePath = TestMedia.image(new File(dir, c + ".png"), 40, 30, c).getAbsolutePath();
            images.add(image);
        }
        // These statics keep their values from one test to the next, so each test starts with
        // cleared flags and no title frames.
        MyApplication.pendingFrameReset = MyApplication.dataChanged = false;
        StartFrameFrag.startFramePath = EndFrameFrag.endFramePath = null;
    }

    ImageEditActivity open(boolean fromPreview) {
        Intent intent = new Intent().putExtra("isFromPreview", fromPreview);
        return Robolectric.buildActivity(ImageEditActivity.class, intent).setup().get();
    }

    int rowColour(RecyclerView list, int row) {
        ImageView view = (ImageView) list.getChildAt(row);
        // Pixel (1,1) lies inside the one-colour image, and masking off alpha makes the value
        // comparable with COLOURS.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1) & 0xffffff;
    }

    // As a user drags: presses on a row, holds it past the long-press time, moves over a row, lifts.
    void drag(RecyclerView list, int from, int to) {
        touch(list, MotionEvent.ACTION_DOWN, from);
        // Moves the main looper's clock past the long-press timeout, so the held press counts as a
        // long press and dragging has begun before the move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 10));
        touch(list, MotionEvent.ACTION_MOVE, to);
        touch(list, MotionEvent.ACTION_UP, to);
        // Runs whatever the drop posted, so the list and the data have settled before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A touch near the top of a row, so the last row's shows on the screen too.
    void touch(RecyclerView list, int action, int row) {
        View view = list.getChildAt(row);
        long now = SystemClock.uptimeMillis();
        // getX and getY give the row's position inside the list, which is the coordinate space
        // that the list's dispatchTouchEvent uses.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getX() + 10, view.getY() + 10, 0));
    }

    @Test
    public void dragSwapsImagesButNotTitleFrames() {
        // First and last images are the title frames.
        StartFrameFrag.startFramePath = images.get(0).imagePath;
        EndFrameFrag.endFramePath = images.get(3).imagePath;
        MyApplication.pendingFrameReset = true;
        ImageEditActivity activity = open(false);
        RecyclerView list = activity.findViewById(R.id.rvEditImages);
        // Before any drag, the rows show the images in selection order.
        for (int i = 0; i < 4; i++) assertEquals(COLOURS[i], rowColour(list, i));
        drag(list, 0, 1);
        // Both drags touch a title-frame row, row 0 or row 3, and leave the data as it was.
        drag(list, 2, 3);
        assertFalse(MyApplication.dataChanged);
        // Two plain images swap: row 1 now holds the third image, row 2 shows the second, and the
        // lowest changed index is 1.
        drag(list, 2, 1);
        assertSame(images, activity.editData.items);
        assertTrue(images.get(1).imagePath.endsWith(COLOURS[2] + ".png"));
        assertEquals(COLOURS[1], rowColour(list, 2));
        assertEquals(1, activity.editData.minChangedIndex);
        assertTrue(MyApplication.dataChanged);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Taps the menu's done item and returns the confirmation dialog that it shows.
     */
    AlertDialog done(ImageEditActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.menu_done);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void doneYesOpensTitleScreen() {
        ImageEditActivity activity = open(false);
        done(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewTitleActivity.class.getName(), next.getComponent().getClassName());
        // A default of true makes a missing extra fail this check.
        assertFalse(next.getBooleanExtra("ISFROMPREVIEW", true));
    }

    @Test
    public void doneNoShowsAdThenPreview() {
        ImageEditActivity activity = open(false);
        done(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        // The ad was shown on the way out and a new one requested (afterAdClosed).
        assertTrue(activity.interstitialAd.isLoaded());
        // Opened from the preview, the same answer starts nothing new; the screen finishes and
        // reports RESULT_OK.
        ImageEditActivity fromPreview = open(true);
        done(fromPreview).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fromPreview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(fromPreview).getResultCode());
    }

    @Test
    public void backReopensSelectionOrReturnsToPreview() {
        ImageEditActivity activity = open(false);
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageSelectionActivity.class.getName(), next.getComponent().getClassName());
        // The extra makes the selection screen keep the current picks, as
        // ImageSelectionActivityTest checks.
        assertTrue(next.getBooleanExtra("isFromImageEditActivity", false));
        assertTrue(activity.isFinishing());
        ImageEditActivity fromPreview = open(true);
        fromPreview.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // From the preview, back with yes opens no screen and only reports RESULT_OK.
        assertNull(shadowOf(fromPreview).getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadowOf(fromPreview).getResultCode());
    }

    @Test
    public void tapOpensImageEditor() {
        ImageEditActivity activity = open(false);
        RecyclerView list = activity.findViewById(R.id.rvEditImages);
        list.getChildAt(2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditorActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's position travels as index; the default of -1 exposes a missing extra.
        assertEquals(2, next.getIntExtra("index", -1));
    }

    @Test
    public void closesWhenBackAfterDiscard() {
        ActivityController<ImageEditActivity> arrange = Robolectric.buildActivity(ImageEditActivity.class).setup();
        // The flag is true only while the activity is stopped, so the restart sees it and the
        // screen closes itself; it is cleared again for later tests.
        MyApplication.isImagesCleared = true;
        arrange.pause().stop().restart();
        MyApplication.isImagesCleared = false;
        assertTrue(arrange.get().isFinishing());
    }
}
