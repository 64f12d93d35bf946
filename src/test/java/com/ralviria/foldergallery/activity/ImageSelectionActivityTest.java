/*
 * Tests the picture picker against real image files written to the device's pictures folder and
 * rescanned by the app. start() writes two folders, Trip with three images and Zoo with one, then
 * opens the screen as it opens from home. cell() finds an image in the grid, whose rows hold three
 * cells each. The tests cover folder switching, adding and removing picks, the panel header, and
 * going on to the arrange screen and coming back.
 */
package com.ralviria.foldergallery.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.TestMedia;
import com.ralviria.foldergallery.data.ImageData;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSelectionActivityTest {
    MyApplication app;

    /** Writes Trip/a, b, c and Zoo/z as the device's pictures and starts the screen from home. */
    ImageSelectionActivity start() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        for (String name : new String[] {"Trip/a.png", "Trip/b.jpg", "Trip/c.png", "Zoo/z.png"})
            TestMedia.image(new File(pictures, name), 40, 30, 0x3366CC);
        app = MyApplication.getInstance();
        app.refreshMedia();
        return Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
    }

    View cell(ImageSelectionActivity a, int index) {
        ViewGroup grid = a.findViewById(R.id.rvImageAlbum);
        // index / 3 picks the row and index % 3 the cell, so index 4 is row 1, cell 1.
        return ((ViewGroup) grid.getChildAt(index / 3)).getChildAt(index % 3);
    }

    @Test
    public void showsImagesByFolderOrClosesWithoutImages() throws Exception {
        // No files have been written yet, so the scan finds no images; the screen sets the static
        // flag and closes.
        MyApplication.getInstance().refreshMedia();
        ImageSelectionActivity empty = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        assertTrue(ImageSelectionActivity.imageNotFound);
        assertTrue(empty.isFinishing());

        // Twelve more tiny images bring Trip to fifteen, which fill five rows of three.
        for (int i = 0; i < 12; i++)
            TestMedia.image(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trip/p" + i + ".png"), 4, 3, 0);
        ImageSelectionActivity a = start();
        assertFalse(ImageSelectionActivity.imageNotFound);
        ViewGroup grid = a.findViewById(R.id.rvImageAlbum);
        assertEquals(5, grid.getChildCount());
        assertNotNull(((ImageView) cell(a, 2)).getDrawable());
        // Scrolls down first so that the reset to the top can be seen.
        grid.scrollTo(0, grid.getChildAt(4).getTop());
        ((ViewGroup) a.findViewById(R.id.rvAlbum)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the second folder shows Zoo's images from the top.
        assertEquals(0, grid.getScrollY());
        assertEquals("z.png", new File(((ImageData) cell(a, 0).getTag()).imagePath).getName());
        // Zoo has one image, so the second cell of its row carries no image.
        assertNull(cell(a, 1).getTag());
    }

    @Test
    public void tapsAddToAndRemoveFromTheSelection() throws Exception {
        ImageSelectionActivity a = start();
        cell(a, 1).performClick();
        cell(a, 2).performClick();
        ViewGroup strip = a.findViewById(R.id.rvSelectedImage);
        // Two taps select two images, and the counter, the selected strip and the first tapped
        // cell's background all show it.
        assertEquals("2", a.countText.getText().toString());
        assertEquals(2, strip.getChildCount());
        assertEquals(0xFF3F51B5, ((ColorDrawable) cell(a, 1).getBackground()).getColor());

        ((ViewGroup) a.findViewById(R.id.panel)).getChildAt(0).performClick();
        // The strip is opened through its header first; tapping a strip item removes that image
        // from the selection.
        strip.getChildAt(0).performClick();
        assertEquals("1", a.countText.getText().toString());
        assertEquals(1, strip.getChildCount());
        // The removed image's grid cell loses its highlight and falls back to colour 0.
        assertEquals(0, ((ColorDrawable) cell(a, 1).getBackground()).getColor());
        // The remaining pick is the very ImageData held by cell 2.
        assertSame(cell(a, 2).getTag(), app.selectedImages.get(0));
    }

    @Test
    public void headerOpensAndClosesThePanel() throws Exception {
        ImageSelectionActivity a = start();
        View header = ((ViewGroup) a.findViewById(R.id.panel)).getChildAt(0);
        View strip = a.findViewById(R.id.rvSelectedImage);
        // The strip starts hidden; each header tap toggles it and swaps the arrow icon.
        assertEquals(View.GONE, strip.getVisibility());
        header.performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(R.drawable.ic_down, shadowOf(a.arrowIcon.getDrawable()).getCreatedFromResId());
        header.performClick();
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(R.drawable.ic_arrow_drop_up_black_24dp, shadowOf(a.arrowIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void doneOpensTheArrangeScreenWhichCanComeBack() throws Exception {
        ImageSelectionActivity a = start();
        cell(a, 2).performClick();
        cell(a, 0).performClick();
        shadowOf(a).clickMenuItem(R.id.menu_done);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageEditActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(a.interstitialAd.isLoaded());
        // The selection keeps the order of the taps, not the grid's order.
        assertEquals("c.png", new File(app.selectedImages.get(0).imagePath).getName());
        assertEquals("a.png", new File(app.selectedImages.get(1).imagePath).getName());

        Intent back = new Intent(a, ImageSelectionActivity.class).putExtra("isFromImageEditActivity", true);
        ImageSelectionActivity again = Robolectric.buildActivity(ImageSelectionActivity.class, back).setup().get();
        // Coming back from the arrange screen keeps both picks.
        assertEquals("2", again.countText.getText().toString());
        assertEquals(2, app.selectedImages.size());
        // A fresh session forgets the last video's title frames and music.
        MyApplication.pendingFrameReset = MyApplication.isImagesCleared = true;
        app.isFirstTimeTheme = false;
        start();
        // Opening from home then clears the picks, resets both flags and sets isFirstTimeTheme
        // again.
        assertTrue(app.selectedImages.isEmpty());
        assertFalse(MyApplication.pendingFrameReset || MyApplication.isImagesCleared);
        assertTrue(app.isFirstTimeTheme);
    }
}
