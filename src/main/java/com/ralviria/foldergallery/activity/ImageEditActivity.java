package com.ralviria.foldergallery.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import com.ralviria.foldergallery.adapter.EditData;
import com.ralviria.foldergallery.adapter.EditListAdapter;

/**
 * Reorders the selected images. Skeleton: the members its listeners use.
 */
public class ImageEditActivity extends AppCompatActivity {
    public boolean fromPreview;
    public boolean saved;
    public EditListAdapter editAdapter;
    public EditData editData;
    /** The view whose context starts the next screen (ActivityLauncher.launch). */
    public View launchContext;

    /** Leaves the editor: back to the preview if opened from it, else on to the preview. */
    public void exitEditor() {
    }

    /** Reloads the interstitial. */
    public static void afterAdClosed(ImageEditActivity activity) {
    }

    /** Whether a start title frame is fixed at index 0. */
    public static boolean isFirstFixed() {
        return false;
    }

    /** Whether an end title frame is fixed at the last index. */
    public static boolean isLastFixed() {
        return false;
    }
}
