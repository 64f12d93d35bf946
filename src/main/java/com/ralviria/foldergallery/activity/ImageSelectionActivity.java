package com.ralviria.foldergallery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.adapter.AlbumAdapter;
import com.ralviria.foldergallery.adapter.ImageGridAdapter;
import com.ralviria.foldergallery.adapter.SelectedImageAdapter;
import com.ralviria.foldergallery.view.SlidingPanelLayout;

/**
 * Picks the images of the video: folders, the images of one folder, and a sliding panel with the
 * selection in its order.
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
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // itemList must already have been filled by refreshMedia, or this screen counts as having
        // no images.
        selectionData = MyApplication.getInstance();
        // The home screen shows the image_not_found toast when this screen closes at once.
        imageNotFound = selectionData.itemList.isEmpty();
        if (imageNotFound) {
            finish();
            // Return so that no layout or adapters are set up for a finishing screen.
            return;
        }
        // A fresh session starts with no selection, so no title frames, and with the first melody;
        // back from the arrange screen it is kept.
        if (!MyApplication.isEditMode && !getIntent().getBooleanExtra("isFromImageEditActivity", false)) {
            selectionData.selectedImages.clear();
            // Title frames go away together with the selection, so no reset is pending.
            MyApplication.pendingFrameReset = false;
            MyApplication.isImagesCleared = false;
            selectionData.isFirstTimeTheme = true;
        }
        setContentView(R.layout.activity_image_selection);
        countText = (TextView) findViewById(R.id.tvImageCount);
        // Shows the size of a kept selection, or 0 for a fresh session.
        countText.setText(String.valueOf(selectionData.selectedImages.size()));
        arrowIcon = (ImageView) findViewById(R.id.ivArrow);

        // The album list is given this same grid instance, the one the image grid shows.
        ImageGridAdapter grid = new ImageGridAdapter(selectionData, new SelectionCountUpdateListener(this));
        gridAdapter = grid;
        selectedAdapter = new SelectedImageAdapter(selectionData, new SelectionCountAdapterListener(this));
        ((RecyclerView) findViewById(R.id.rvAlbum))
                .setAdapter(new AlbumAdapter(selectionData, grid, new SelectionNotifyListener(this)));
        ((RecyclerView) findViewById(R.id.rvImageAlbum)).setAdapter(gridAdapter);
        ((RecyclerView) findViewById(R.id.rvSelectedImage)).setAdapter(selectedAdapter);
        ((SlidingPanelLayout) findViewById(R.id.panel))
                .setPanelStateListener(new SelectionPanelStateListener(this, this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_full_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new SelectionAdListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_selection, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_done) {
            // Recorded so the ad's close path knows Done was chosen.
            menuItemId = R.id.menu_done;
            // SelectionAdListener goes on once the ad closes; without an ad it goes on at once.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                finishSelection();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /** Goes on with the selection (Done): the arrange screen works on selectedImages. */
    public void finishSelection() {
        startActivity(new Intent(this, ImageEditActivity.class));
        // The picker closes, so it is not left behind the arrange screen.
        finish();
    }

    /** Reloads the interstitial. */
    public static void afterAdClosed(ImageSelectionActivity activity) {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
