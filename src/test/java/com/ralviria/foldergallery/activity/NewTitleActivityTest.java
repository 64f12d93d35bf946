/*
 * Robolectric tests for the title-frame screen. Each test adds photos to the shared application's
 * selection, opens NewTitleActivity as the arrange screen does, and drives it through clicks, menu
 * items and dialogs. The main looper is drained after each step, and results are read from static
 * views, fragment singletons and the application's selected-image list. Saving renders in the
 * background, so save() polls until the activity finishes before checking that the preview was
 * started.
 */
package com.ralviria.foldergallery.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.data.ImageData;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewTitleActivityTest {
    /**
     * Application singleton whose selectedImages list the tests fill and later inspect.
     */
    MyApplication app;

    @Before
    public void reset() {
        app = MyApplication.getInstance();
        // These frame flags are static, so they outlive a single test; clearing them gives every
        // test the same starting state.
        MyApplication.pendingFrameReset = MyApplication.startFrameAdded = MyApplication.endFrameAdded = false;
    }

    /** Opens the screen as the arrange screen's "add title frames" does. */
    NewTitleActivity open(String... photos) {
        // Each path becomes one ImageData appended to the shared selection. With no arguments the
        // selection is left as it is, so a later open() sees whatever an earlier save left.
        for (String photo : photos) {
            ImageData image = new ImageData();
            image.imagePath = photo;
            app.selectedImages.add(image);
        }
        // The extra marks the launch as not coming from the preview; setup() runs create, start
        // and resume before the activity is returned.
        Intent intent = new Intent().putExtra("ISFROMPREVIEW", false);
        return Robolectric.buildActivity(NewTitleActivity.class, intent).setup().get();
    }

    void idle() {
        // Runs every task queued on the main looper, so posted UI work is done before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    String next(Activity a) {
        // The short class name can carry a package prefix, so callers match it with endsWith.
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
    }

    boolean keyboard() {
        return shadowOf(app.getSystemService(InputMethodManager.class)).isSoftInputVisible();
    }

    @Test
    public void opensWithTabsAndGoesHomeWithoutSelection() {
        // With nothing selected, the screen sends the user to the launcher and finishes instead of
        // showing the tabs.
        NewTitleActivity home = Robolectric.buildActivity(NewTitleActivity.class).setup().get();
        assertTrue(next(home).endsWith("LauncherActivity"));
        assertTrue(home.isFinishing());
        NewTitleActivity a = open("a.jpg");
        assertEquals("Add title", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        assertNotEquals(0, a.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals("End", ((TextView) a.tabLayout.getChildAt(1)).getText().toString());
        assertTrue(NewTitleActivity.editGalleryIcon.isSelected());
        // The pager does not consume a touch-down, so swiping between the start and end tabs is
        // off; tabs change only by clicking.
        assertFalse(a.viewPager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 9, 9, 0)));
        a.tabLayout.getChildAt(1).performClick();
        assertEquals(1, a.viewPager.getCurrentItem());
    }

    @Test
    public void toolsEditTheFrame() {
        NewTitleActivity a = open("a.jpg");
        StartFrameFrag frag = StartFrameFrag.getInstance();
        // The sticker tool adds exactly one view to the start frame's overlay; the camera tool at
        // the end of the test empties it again.
        tap(a, R.id.imgEditSticker);
        assertEquals(1, frag.overlay.getChildCount());
        // The text tool shows the input view, hides the options row and opens the keyboard; the
        // gallery tool then reverses the first two.
        tap(a, R.id.imgEditText);
        assertEquals(View.VISIBLE, StartFrameFrag.startFrameView.getVisibility());
        assertEquals(View.INVISIBLE, frag.optionsLayout.getVisibility());
        assertTrue(keyboard());
        assertTrue(NewTitleActivity.editTextIcon.isSelected());
        tap(a, R.id.imgEditGallery);
        assertEquals(View.GONE, StartFrameFrag.startFrameView.getVisibility());
        assertEquals(View.VISIBLE, frag.optionsLayout.getVisibility());
        tap(a, R.id.imgEditCamera);
        assertEquals(0, frag.overlay.getChildCount());
    }

    @Test
    public void doneAddsTextThatTheColourBarColours() {
        NewTitleActivity a = open("a.jpg");
        tap(a, R.id.imgEditText);
        StartFrameFrag start = StartFrameFrag.getInstance();
        start.inputText.setText("Hello");
        // 6 is the IME done action; it turns the typed text into an overlay TextView and closes
        // the keyboard.
        start.inputText.onEditorAction(6);
        idle();
        TextView text = (TextView) start.overlay.getChildAt(0);
        assertEquals("Hello", text.getText().toString());
        assertFalse(keyboard());
        // Clicking the added text swaps the options row for the colour bar, and the bar's current
        // colour then becomes the text colour.
        text.performClick();
        assertEquals(View.VISIBLE, start.colorLayout.getVisibility());
        assertEquals(View.INVISIBLE, start.optionsLayout.getVisibility());
        ((ColorSeekBar) start.colorSeekBar).setProgress(30);
        assertEquals(((ColorSeekBar) start.colorSeekBar).getColor(), text.getCurrentTextColor());

        // The same flow runs on the end tab, with the empty-input case checked first: it shows a
        // toast and adds no overlay child.
        a.tabLayout.getChildAt(1).performClick();
        tap(a, R.id.imgEditText);
        EndFrameFrag end = EndFrameFrag.getInstance();
        end.inputText.onEditorAction(6);
        assertEquals("Please Add Some Text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, end.overlay.getChildCount());
        end.inputText.setText("Bye");
        end.inputText.onEditorAction(6);
        idle();
        end.overlay.getChildAt(0).performClick();
        ((ColorSeekBar) end.colorSeekBar).setProgress(70);
        assertEquals(((ColorSeekBar) end.colorSeekBar).getColor(), ((TextView) end.overlay.getChildAt(0)).getCurrentTextColor());
    }

    /**
     * Confirms saving with the dialog's positive button, which shows a progress dialog while
     * frames render. The loop waits at most 200 × 20 ms = 4 s for the activity to finish, then
     * expects the preview to have been started.
     */
    void save(NewTitleActivity a) throws Exception {
        shadowOf(a).clickMenuItem(R.id.menu_save);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        for (int i = 0; i < 200 && !a.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(next(a).endsWith("PreviewActivity"));
    }

    @Test
    public void cancelMovesToEndAndApplyWrapsTheSelectionInRenderedFrames() throws Exception {
        NewTitleActivity a = open("a.jpg", "b.jpg");
        MyApplication.startFrameSaved = true;
        // The negative button clears the saved-start flag and moves to the end tab instead of
        // saving.
        shadowOf(a).clickMenuItem(R.id.menu_save);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(MyApplication.startFrameSaved);
        assertEquals(1, a.viewPager.getCurrentItem());
        assertTrue(a.tabLayout.getChildAt(1).isSelected());
        save(a);
        // open() with no paths keeps the earlier selection, so these saves work on the same two
        // photos.
        save(open()); // a second and a third save replace the frames
        a = open();
        ((ViewGroup) StartFrameFrag.getInstance().optionsLayout).getChildAt(1).performClick();
        save(a);
        // After three saves the list is start frame, a.jpg, b.jpg, end frame. It has four entries
        // rather than eight because each save replaces the frames it added before.
        assertEquals(4, app.selectedImages.size());
        assertEquals("a.jpg", app.selectedImages.get(1).imagePath);
        // Frames are written as image files; the pixel at (2, 2) of the first and last entries
        // must match these opaque colours.
        assertEquals(0xFFE91E63, BitmapFactory.decodeFile(app.selectedImages.get(0).imagePath).getPixel(2, 2));
        assertEquals(0xFF3F51B5, BitmapFactory.decodeFile(app.selectedImages.get(3).imagePath).getPixel(2, 2));
    }

    @Test
    public void previewOpensWithoutFramesAndBackLeavesTheInputFirst() {
        NewTitleActivity a = open("a.jpg");
        // Preview skips rendering: it starts the preview and finishes with only the one photo
        // still selected.
        shadowOf(a).clickMenuItem(R.id.menu_preview);
        assertTrue(next(a).endsWith("PreviewActivity"));
        assertTrue(a.isFinishing());
        assertEquals(1, app.selectedImages.size()); // no frames
        NewTitleActivity b = open();
        tap(b, R.id.imgEditText);
        // The first back press only closes the text input; the second one leaves the screen.
        b.onBackPressed();
        assertEquals(View.GONE, StartFrameFrag.startFrameView.getVisibility());
        assertFalse(b.isFinishing());
        b.onBackPressed();
        assertTrue(b.isFinishing());
    }
}
