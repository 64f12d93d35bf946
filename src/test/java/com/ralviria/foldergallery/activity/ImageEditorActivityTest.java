/*
 * Tests the single-photo editor on one 80x60 photo: the filter previews, the text tool and its
 * soft keyboard, text colouring from the colour bar, and saving. open() sends AsyncTask work to a
 * list, so the preview job is run by hand and its result is delivered by idling the main looper.
 * Every test starts from that prepared state.
 */
package com.ralviria.foldergallery.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.TestMedia;
import com.ralviria.foldergallery.data.ImageData;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditorActivityTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The arrange screen's tap on an 80x60 photo of one colour; makes the 12 previews. */
    private ImageEditorActivity open(int rgb) throws Exception {
        MyApplication app = MyApplication.getInstance();
        ImageData image = new ImageData();
        image.imagePath = TestMedia.image(new File(app.getExternalFilesDir(null), "p.png"), 80, 60, rgb).getPath();
        app.selectedImages.clear();
        app.selectedImages.add(image);
        Intent intent = new Intent(app, ImageEditorActivity.class).putExtra("index", 0);
        List<Runnable> background = new ArrayList<>();
        // Background tasks are queued here instead of run, so the test chooses when the previews
        // are made.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ImageEditorActivity activity = Robolectric.buildActivity(ImageEditorActivity.class, intent).setup().get();
        background.get(0).run(); // the previews are made; the list that the row reads changes only on the UI thread
        assertEquals(0, ImageEditorActivity.filterBitmaps.size());
        idle();
        // Idling delivers the result, which gives twelve preview children in the panel.
        assertEquals(12, ((ViewGroup) activity.mainPanel).getChildCount());
        return activity;
    }

    @Test
    public void opensOnPhotoWithFilterPreviews() throws Exception {
        ImageEditorActivity activity = open(0x2040C0);
        // The drawing area is laid out and takes exactly the size of the source photo's view.
        assertTrue(activity.canvasView.getWidth() > 0);
        assertEquals(activity.sourceView.getWidth(), activity.canvasView.getWidth());
        assertEquals(activity.sourceView.getHeight(), activity.canvasView.getHeight());
        ((ViewGroup) activity.mainPanel).getChildAt(3).performClick();
        idle();
        Bitmap shown = ((BitmapDrawable) activity.photoView.getDrawable()).getBitmap();
        // Tapping preview 3 shows that very bitmap, not a copy.
        assertSame(ImageEditorActivity.filterBitmaps.get(3), shown);
        // Each channel of the expected pixel is 0xFF minus the photo's channel: 0x20, 0x40 and
        // 0xC0 become 0xDF, 0xBF and 0x3F.
        assertEquals(0xFFDFBF3F, shown.getPixel(5, 5));
    }

    @Test
    public void textToolAddsTextOrAsksForSome() throws Exception {
        ImageEditorActivity activity = open(0x2040C0);
        activity.findViewById(R.id.btnEditorText).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.textInput.getVisibility());
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Tapping the text tool shows the input and raises the keyboard.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        activity.textInput.setText("  ");
        // 6 is EditorInfo.IME_ACTION_DONE, the keyboard's done action.
        activity.textInput.onEditorAction(6);
        // Blank text, here two spaces, is refused with a toast and adds no view to the canvas.
        assertEquals(activity.getString(R.string.please_add_some_text), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) activity.canvasView).getChildCount());
        activity.textInput.setText("Hello");
        activity.textInput.onEditorAction(6);
        idle();
        assertEquals("Hello", ((TextView) ((ViewGroup) activity.canvasView).getChildAt(0)).getText().toString());
        assertEquals(View.GONE, activity.textInput.getVisibility());
        // Accepted text becomes a TextView on the canvas, and both the input and the keyboard are
        // hidden.
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void tappedTextTakesTheBarsColour() throws Exception {
        ImageEditorActivity activity = open(0x2040C0);
        // addTextItem is static and takes the activity, so text is added without going through the
        // input field.
        ImageEditorActivity.addTextItem(activity, "Hi");
        TextView text = (TextView) ((ViewGroup) activity.canvasView).getChildAt(0);
        ColorSeekBar bar = (ColorSeekBar) activity.textPanel;
        bar.setProgress(30);
        // Moving the bar while no text is selected leaves the new text white.
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        text.performClick();
        assertSame(text, activity.selectedTextView);
        assertEquals(View.VISIBLE, activity.textPanel.getVisibility());
        assertEquals(View.GONE, activity.mainPanel.getVisibility());
        // Selecting text swaps the filter panel for the colour bar and marks the done button
        // selected.
        assertTrue(activity.doneButton.isSelected());
        bar.setProgress(60);
        // Once the text is selected, it follows the bar's colour on the next change.
        assertEquals(bar.getColor(), text.getCurrentTextColor());
    }

    @Test
    public void saveRendersTheEditedPhotoInItsPlace() throws Exception {
        ImageEditorActivity activity = open(0x2040C0);
        String old = MyApplication.getInstance().selectedImages.get(0).imagePath;
        ((ViewGroup) activity.mainPanel).getChildAt(3).performClick();
        ImageEditorActivity.addTextItem(activity, "WWW");
        idle();
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        assertTrue(activity.isFinishing());
        String path = MyApplication.getInstance().selectedImages.get(0).imagePath;
        // The rendered photo goes to a new file, and the selection now points at that file.
        assertNotEquals(old, path);
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(activity.canvasView.getWidth(), saved.getWidth());
        int corner = saved.getPixel(2, 2), text = 0;
        // The corner carries the filter's colour, high red and low blue, like 0xDF and 0x3F.
        assertTrue(Color.red(corner) > 200 && Color.blue(corner) < 90);
        // In the filtered photo only the white text has blue above 200, so any such pixel across
        // the middle row shows the text was drawn in.
        for (int x = 0; x < saved.getWidth(); x++)
            if (Color.blue(saved.getPixel(x, saved.getHeight() / 2)) > 200) text++;
        assertTrue(text > 0);
    }
}
