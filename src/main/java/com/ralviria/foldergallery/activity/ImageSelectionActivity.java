package com.ralviria.foldergallery.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralviria.foldergallery.MyApplication;

/**
 * Picks the images of the video. Skeleton: the members its listeners use.
 */
public class ImageSelectionActivity extends AppCompatActivity {
    /** Set when no images are found on the device. */
    public static boolean imageNotFound;

    public int menuItemId;
    public TextView countText;
    /** Holds selectedImages. */
    public MyApplication selectionData;
    public RecyclerView.Adapter gridAdapter;
    public RecyclerView.Adapter selectedAdapter;
    public ImageView arrowIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectionData = MyApplication.getInstance();
    }

    /** Goes on with the selection (Done). */
    public void finishSelection() {
    }

    /** Reloads the interstitial. */
    public static void afterAdClosed(ImageSelectionActivity activity) {
    }
}
