package com.ralviria.foldergallery.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.adapter.EditData;
import com.ralviria.foldergallery.adapter.EditListAdapter;
import com.ralviria.foldergallery.data.ImageData;

import java.io.File;
import java.util.List;

/**
 * Arranges the selected images: drag to reorder, tap to edit one, then Done asks whether to add
 * title frames before the preview.
 */
public class ImageEditActivity extends AppCompatActivity {
    public boolean fromPreview;
    public boolean saved;
    public EditListAdapter editAdapter;
    public EditData editData;
    /** The view whose context starts the next screen (ActivityLauncher.launch). */
    public View launchContext;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        // Set by the preview when it opens this screen to rearrange its images.
        fromPreview = getIntent().getBooleanExtra("isFromPreview", false);
        // The selection itself, so a reorder reaches every later screen.
        editData = new EditData(MyApplication.getInstance().selectedImages);
        editAdapter = new EditListAdapter(editData, new ImageEditTagClickListener(this));
        RecyclerView list = (RecyclerView) findViewById(R.id.rvEditImages);
        list.setAdapter(editAdapter);
        new ItemTouchHelper(new ImageEditDragCallback(this)).attachToRecyclerView(list);
        // A view, not the activity, is kept as the launch context.
        launchContext = list;

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_full_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new ImageEditAdListener(this));
    }

    /** Back from the image editor: its saved image may have taken a row's place. Back from a
     *  discarded preview, the selection is gone: the user goes back to the home screen. */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (MyApplication.isImagesCleared) {
            // finish() does not end this method, so the refresh below still runs.
            finish();
        }
        editAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_done) {
            new AlertDialog.Builder(this, R.style.Theme_MovieMaker_AlertDialog)
                    .setMessage(R.string.add_title_frames)
                    .setPositiveButton(R.string.st_yes, new ImageEditSaveDialogListener(this))
                    .setNegativeButton(R.string.st_no, new ImageEditCancelDialogListener(this)).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this, R.style.Theme_MovieMaker_AlertDialog)
                .setMessage(R.string.are_you_sure)
                .setPositiveButton(R.string.st_yes, new ImageEditBackDialogListener(this))
                .setNegativeButton(R.string.st_no, null).show();
    }

    /**
     * Leaves the editor: back to the preview if opened from it, else on to the preview. A loaded
     * interstitial is shown first; its close path (ImageEditAdListener) calls this again.
     */
    public void exitEditor() {
        if (interstitialAd.isLoaded()) {
            // The close listener calls exitEditor again. That call must find isLoaded false, or
            // the ad shows once more instead of leaving.
            interstitialAd.show();
        } else if (fromPreview) {
            setResult(RESULT_OK);
            finish();
        } else {
            // This screen is not finished, so it stays behind the preview; onRestart runs when the
            // user comes back.
            startActivity(new Intent(this, PreviewActivity.class));
        }
    }

    /** Reloads the interstitial. */
    public static void afterAdClosed(ImageEditActivity activity) {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Whether a start title frame is fixed at index 0. */
    public static boolean isFirstFixed() {
        // Only reached when a start frame was saved; then an empty selection makes get(0) throw.
        return isFrameAt(StartFrameFrag.startFramePath, 0);
    }

    /** Whether an end title frame is fixed at the last index. */
    public static boolean isLastFixed() {
        // With one image, first and last are the same index. When an end frame was saved, an empty
        // selection gives index -1 and get throws.
        return isFrameAt(EndFrameFrag.endFramePath, MyApplication.getInstance().selectedImages.size() - 1);
    }

    /** Whether the selection holds the title frame saved at framePath at this index. */
    private static boolean isFrameAt(String framePath, int index) {
        List<ImageData> images = MyApplication.getInstance().selectedImages;
        // A null path stops the check before the list is read. The path is made absolute so it
        // matches imagePath, which the scan stores as an absolute path.
        return framePath != null && new File(framePath).getAbsolutePath().equals(images.get(index).imagePath);
    }
}
