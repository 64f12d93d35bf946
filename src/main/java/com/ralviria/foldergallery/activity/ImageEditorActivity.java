package com.ralviria.foldergallery.activity;

import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Text, sticker and filter editor for one image. Skeleton: the members its listeners use.
 */
public class ImageEditorActivity extends AppCompatActivity {
    /** [0] the original image, [1..11] the filtered versions (FilterGenerateTask). */
    public static List<Bitmap> filterBitmaps = new ArrayList<>();

    public int currentMode;
    public TextView selectedTextView;
    public View canvasView;
    public View measuredView;
    public View sourceView;
    public RecyclerView.Adapter filterAdapter;
    public EditText textInput;
    public View textPanel;
    public View mainPanel;
    public View toolsPanel;
    public View doneButton;

    /** The action of the menu item chosen before the ad (currentMode). */
    public void clearMode() {
    }

    /** Reloads the interstitial. */
    public static void afterAdClosed(ImageEditorActivity activity) {
    }

    /** Hides the keyboard for the given view. */
    public void closeInput(View view) {
    }

    /** Adds a text view with the given text to the canvas. */
    public static void addTextItem(ImageEditorActivity activity, String text) {
    }

    public void updateToolbar() {
    }
}
