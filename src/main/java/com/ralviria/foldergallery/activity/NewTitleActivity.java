/*
 * Lets the user edit the start and end title frames that bracket the slideshow's images, using a
 * two-tab pager whose swiping is turned off. The four edit icons in the toolbar are routed by
 * currentTab to either StartFrameFrag or EndFrameFrag, and the icon highlight is kept in static
 * views so the static selectEditTab and back handlers can reach it. Saving goes through a
 * confirmation dialog, and addTitleFrames then rebuilds the app's selected image list as start
 * frame, images, end frame. The MyApplication flags pendingFrameReset, startFrameAdded and
 * endFrameAdded record whether an earlier pass already added frames that must be stripped first.
 * If ViewHelper.isReady fails, the screen sends the user back to LauncherActivity.
 */
package com.ralviria.foldergallery.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.data.ImageData;
import com.ralviria.foldergallery.util.ActivityLauncher;
import com.ralviria.foldergallery.util.ViewHelper;
import com.ralviria.foldergallery.view.ScrollableViewPager;

import java.io.File;
import java.util.ArrayList;

public class NewTitleActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static so the static selection helpers can reach them; they are set in onCreate and are null
     * until then.
     */
    public static ImageView editGalleryIcon, editCameraIcon, editTextIcon,
            editStickerIcon;


    /**
     * Static frame-editing flags shared with other classes; resetFlags sets all four back to
     * false.
     */
    public static boolean startFrameFlag = false;

    public static boolean endFrameFlag = false;

    public static boolean startFrameSaved = false;
    public static boolean endFrameSaved = false;

    /**
     * Read from the ISFROMPREVIEW extra; when true, addTitleFrames finishes the existing
     * PreviewActivity.
     */
    public static boolean fromPreview;
    public static int lastSelectedTab;
    int selectedMenuId;

    ScrollableViewPager viewPager;

    static void resetFlags() {
        startFrameFlag = false;
        startFrameSaved = false;
        endFrameFlag = false;
        endFrameSaved = false;
    }

    private TitlePagerAdapter framePagerAdapter;
    Toolbar toolbar;
    MyApplication app;
    InterstitialAd interstitialAd;

    TabLayout tabLayout;
    /**
     * 0 is the start frame and 1 the end frame, matching the order the tabs are added; the edit
     * icons act on that tab's fragment.
     */
    int currentTab = 0;

    /**
     * Set when Save is chosen from the menu, just before the save dialog opens.
     */
    boolean pendingSave = false;

    // Wraps the selected images with the start and end title frames.
    void addTitleFrames() {
        ArrayList<ImageData> frames = new ArrayList<>();
        // pendingFrameReset means an earlier pass wrapped the list, and a false Added flag means
        // that side's old frame is still in it. For example, [a,b,c] became [S,a,b,c,E] last time,
        // so index 0 and the last index are removed to get [a,b,c] back before new frames are
        // added.
        if (MyApplication.pendingFrameReset) {
            if (!MyApplication.startFrameAdded && !MyApplication.endFrameAdded) {
                app.removeImageAt(0);
                MyApplication.startFrameAdded = true;
                app.removeImageAt(app.selectedImages.size() - 1);
                MyApplication.endFrameAdded = true;
                MyApplication.pendingFrameReset = false;
            } else {
                if (!MyApplication.startFrameAdded) {
                    app.removeImageAt(0);
                    MyApplication.startFrameAdded = true;
                }
                if (!MyApplication.endFrameAdded) {
                    app.removeImageAt(app.selectedImages.size() - 1);
                    MyApplication.endFrameAdded = true;
                }
                MyApplication.pendingFrameReset = false;
            }
        }
        // New frame entries point at the fragments' current frame paths, so a fresh save picks up
        // the latest edited images.
        ImageData startFrame = new ImageData();
        ImageData endFrame = new ImageData();
        startFrame.imagePath = new File(StartFrameFrag.startFramePath).getAbsolutePath();
        frames.add(startFrame);
        frames.addAll(app.selectedImages);
        endFrame.imagePath = new File(EndFrameFrag.endFramePath).getAbsolutePath();
        frames.add(endFrame);
        // Clearing and refilling keeps the same list object, so anything holding
        // app.selectedImages sees the new order; frames already holds copies of the references, so
        // nothing is lost.
        app.selectedImages.removeAll(app.selectedImages);
        app.selectedImages.addAll(frames);
        // Marks the list as wrapped, with both frames present, so the next call strips them before
        // wrapping again.
        MyApplication.pendingFrameReset = true;
        MyApplication.startFrameAdded = MyApplication.endFrameAdded = false;
        app.backFromTitle = false;
        // Closes the preview this screen was opened from before OpenPreviewTask is posted, so
        // previews don't stack.
        if (fromPreview) {
            PreviewActivity.getInstance().finish();
        }
        runOnUiThread(new OpenPreviewTask(this));
    }

    void requestNewInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    void
    showSaveFrameDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, R.style.AppAlertDialog);
        alertBuilder.setTitle(getString(R.string.save_frame_dialog));
        String message = getString(R.string.save_msg_start);
        alertBuilder.setMessage(message);
        alertBuilder.setOnDismissListener(dismissListener);
        // Apply goes to SaveProgressClickListener, cancel to TabResetOnClickListener, and any
        // dismissal also runs dismissListener.
        alertBuilder.setPositiveButton(R.string.st_apply, new SaveProgressClickListener(this));

        alertBuilder.setNegativeButton(R.string.dialog_cancel, new TabResetOnClickListener(this));
        alertBuilder.show();
    }

    DialogInterface.OnDismissListener dismissListener = new DismissRestoreTabListener(this);

    public void
    onBackPressed() {
        // While a frame editor view is open, back only hides the keyboard and returns to the
        // gallery tool; the start frame is checked before the end frame, and only with neither
        // visible does the activity close.
        if (StartFrameFrag.startFrameView.getVisibility() == View.VISIBLE) {
            ViewHelper.hideKeyboard(this,
                    StartFrameFrag.startFrameView);
            handleStartFrameBack();
        } else if (EndFrameFrag.endFrameView.getVisibility() == View.VISIBLE) {
            ViewHelper.hideKeyboard(this,
                    EndFrameFrag.endFrameView);
            handleEndFrameBack();
        } else
            super.onBackPressed();
    }

    private static void
    handleEndFrameBack() {
        // Whatever panel was open, the gallery tool is selected and lit.
        EndFrameFrag.getInstance().selectTool(R.id.imgEditGallery);
        selectEditTab(R.id.imgEditGallery);
    }

    private static void
    handleStartFrameBack() {
        StartFrameFrag.getInstance().selectTool(R.id.imgEditGallery);
        selectEditTab(R.id.imgEditGallery);
    }

    public static void
    selectEditTab(int id) {
        // Every icon is cleared first, and then the chosen one is set again; 0 is the camera.
        editGalleryIcon.setSelected(false);
        editCameraIcon.setSelected(false);
        editTextIcon.setSelected(false);
        editStickerIcon.setSelected(false);

        // Any id other than text, sticker or gallery falls to the camera branch, which is why the
        // camera click passes 0.
        switch (id) {
            case R.id.imgEditText:
                editTextIcon.setSelected(true);
                editTextIcon.invalidate();
                break;
            case R.id.imgEditSticker:
                editStickerIcon.setSelected(true);
                editStickerIcon.invalidate();
                break;
            case R.id.imgEditGallery:
                editGalleryIcon.setSelected(true);
                editGalleryIcon.invalidate();
                break;
            default:
                editCameraIcon.setSelected(true);
                editCameraIcon.invalidate();
        }
    }

    boolean canScroll = true;
    boolean tabsEnabled = true;

    public void
    onClick(View v) {

        switch (v.getId()) {
            case R.id.imgEditCamera:
                // Lights the camera icon through selectEditTab's default branch.
                selectEditTab(0);
                if (StartFrameFrag.startFrameView.getVisibility() == View.VISIBLE) {
                    ViewHelper.hideKeyboard(this,
                            StartFrameFrag.startFrameView);
                } else if (EndFrameFrag.endFrameView.getVisibility() == View.VISIBLE) {
                    ViewHelper.hideKeyboard(this,
                            EndFrameFrag.endFrameView);
                }
                // Clears the current tab's edits before switching it to the camera tool.
                switch (currentTab) {
                    case 0:
                        StartFrameFrag.getInstance().clearEdits();
                        StartFrameFrag.getInstance().selectTool(R.id.imgEditCamera);
                        break;
                    case 1:
                        EndFrameFrag.getInstance().clearEdits();
                        EndFrameFrag.getInstance().selectTool(R.id.imgEditCamera);
                        break;

                }
                break;
            case R.id.imgEditGallery:
                if (StartFrameFrag.startFrameView.getVisibility() == View.VISIBLE) {
                    ViewHelper.hideKeyboard(this,
                            StartFrameFrag.startFrameView);
                } else if (EndFrameFrag.endFrameView.getVisibility() == View.VISIBLE) {
                    ViewHelper.hideKeyboard(this,
                            EndFrameFrag.endFrameView);
                }
                switch (currentTab) {
                    case 0:
                        handleStartFrameBack();
                        break;
                    case 1:
                        handleEndFrameBack();
                        break;
                }
                break;
            // Unlike the other icons, sticker neither changes the highlighted icon nor hides the
            // keyboard.
            case R.id.imgEditSticker:
                switch (currentTab) {
                    case 0:
                        StartFrameFrag.getInstance().showStickerTool();
                        break;
                    case 1:
                        EndFrameFrag.getInstance().showStickerTool();
                        break;
                }
                break;
            // Only the four edit icons are registered with this listener, so the default case is
            // the text icon.
            default:
                if (StartFrameFrag.startFrameView.getVisibility() == View.VISIBLE) {
                    ViewHelper.hideKeyboard(this,
                            StartFrameFrag.startFrameView);
                } else if (EndFrameFrag.endFrameView.getVisibility() == View.VISIBLE) {
                    ViewHelper.hideKeyboard(this,
                            EndFrameFrag.endFrameView);
                }
                selectEditTab(R.id.imgEditText);
                switch (currentTab) {
                    case 0:
                        StartFrameFrag.getInstance().showTextTool();
                        break;
                    case 1:
                        EndFrameFrag.getInstance().showTextTool();
                        break;
                }
                break;
        }
    }

    public android.support.design.widget.TabLayout.OnTabSelectedListener
            tabSelectionListener = new TabSelectedHandler(this);

    @SuppressWarnings("static-access")
    protected void
    onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_title);
        // On failure, CLEAR_TOP brings back an existing launcher and drops the activities above
        // it, then this screen finishes.
        if (ViewHelper.isReady(this)) {
            viewPager = (ScrollableViewPager) findViewById(R.id.vpPager);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            tabLayout = (TabLayout) findViewById(R.id.tblFrames);

            Bundle bundle = getIntent().getExtras();
            // getExtras must not be null here, so callers have to send the ISFROMPREVIEW extra.
            fromPreview = bundle.getBoolean("ISFROMPREVIEW");
            if (MyApplication.pendingFrameReset) {
                MyApplication.showStartFrame
                        = MyApplication.showEndFrame = false;
                // A missing frame path marks that side as handled, so addTitleFrames will not
                // remove an image from that end of the list.
                if (StartFrameFrag.startFramePath == null)
                    MyApplication.startFrameAdded = true;
                if (EndFrameFrag.endFramePath == null)
                    MyApplication.endFrameAdded = true;
            }

            setSupportActionBar(toolbar);

            TextView title = (TextView) toolbar
                    .findViewById(R.id.toolbar_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            title.setText(getString(R.string.title_activity_add_title));
            app = MyApplication.getInstance();
            // Page changes come only from the tabs, never from swiping.
            viewPager.setCanScroll(false);

            tabLayout.addTab(tabLayout.newTab().setText(R.string.st_start));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.st_end));

            framePagerAdapter = new TitlePagerAdapter(this,
                    getSupportFragmentManager());
            viewPager.setAdapter(framePagerAdapter);

            editGalleryIcon = (ImageView) findViewById(R.id.imgEditGallery);
            editCameraIcon = (ImageView) findViewById(R.id.imgEditCamera);
            editTextIcon = (ImageView) findViewById(R.id.imgEditText);
            editStickerIcon = (ImageView) findViewById(R.id.imgEditSticker);

            // The gallery icon starts highlighted, matching the tool the back handlers return to.
            editGalleryIcon.setSelected(true);

            tabLayout.setOnTabSelectedListener(tabSelectionListener);
            findViewById(R.id.imgEditCamera).setOnClickListener(this);
            editGalleryIcon.setOnClickListener(this);
            findViewById(R.id.imgEditText).setOnClickListener(this);
            findViewById(R.id.imgEditSticker).setOnClickListener(this);

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.admob_full_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            // The listener is attached after loadAd starts; it is AdRefreshListener, holding this
            // activity.
            interstitialAd.setAdListener(new AdRefreshListener(this));
        } else {
            Intent intent = new Intent(this, LauncherActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean
    onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_new_title, menu);
        // Walks each top-level item and any submenu items to apply the tint helper; returning true
        // makes the menu show.
        for (int i = 0; i < menu.size(); i++) {
            SubMenu subMenu = menu.getItem(i).getSubMenu();
            if (null != subMenu && 0 < subMenu.size()) {
                for (int j = 0; j < subMenu.size(); j++) {
                    getApplicationContext();
                    subMenu.getItem(j);
                    ViewHelper.tintMenuItem();
                }
            }
            getApplicationContext();
            ViewHelper.tintMenuItem();
        }

        return true;
    }

    @Override
    public boolean
    onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        if (menuId == android.R.id.home) {
            // Up goes through onBackPressed, so an open frame editor is closed first instead of
            // leaving the screen.
            app.backFromTitle = true;
            onBackPressed();
        } else if (menuId == R.id.menu_save) {
            this.selectedMenuId = R.id.menu_save;
            pendingSave = true;
            showSaveFrameDialog();
        } else if (menuId == R.id.menu_preview) {
            // Preview opens without wrapping the images in frames, and this screen finishes so
            // back from the preview doesn't return here.
            app.backFromTitle = false;
            Intent intent = new Intent(this, PreviewActivity.class);
            ActivityLauncher.launch(toolbar, intent);
            finish();
        }

        // The framework's result is returned even after a handled item.
        return super.onOptionsItemSelected(item);
    }

}
