/*
 * The app's home screen: while a video-building service is still running it hands straight over to
 * ProgressActivity, and otherwise it shows the menu buttons, an auto-scrolling logo pager, a
 * banner ad and two interstitial ads. The create and view buttons share one flow: on API 23 and
 * up, storage permissions are checked first, and a denied check stores the wanted action in
 * pendingPermissionAction so the permission callback can replay it. Once permission is held, the
 * chosen button's id goes into pendingAdTarget and the interstitial is shown if it has loaded;
 * otherwise the target screen opens directly. The static exitRequested flag lets other screens
 * make this activity finish on its next resume.
 */
package com.ralviria.foldergallery.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.service.CreateVideoService;
import com.ralviria.foldergallery.service.ImageCreatorService;
import com.ralviria.foldergallery.util.AdsUtils;

public class LauncherActivity extends AppCompatActivity
        implements View.OnClickListener {
    /**
     * Static so any screen can set it; onResume finishes this activity while it is true, and
     * onCreate clears it for a fresh launch.
     */
    public static boolean exitRequested = false;
    /**
     * Static pager state: restartLogoCycle sets lastPageIndex back to 0, and pageCount is filled
     * from the adapter's logo array in onCreate.
     */
    static int lastPageIndex = 0;
    static int pageCount = 0;
    private TextView translationText;
    /**
     * 0 means nothing is pending, 1 means create video and 2 means view videos; set when a click
     * had to ask for permissions, and cleared when the grant replays it.
     */
    int pendingPermissionAction = 0;
    /**
     * Id of the button whose screen was asked for, stored before the interstitial is shown.
     */
    int pendingAdTarget;
    InterstitialAd interstitialAd;
    private SharedPreferences preferences;
    private InterstitialAd exitInterstitialAd;
    private AdView adView;
    private AdsUtils adsUtils;
    AlertDialog exitDialog = null;

    protected void
    onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitRequested = false;
        // A running service means a video is still being built, so the user is sent to its
        // progress screen instead of the menu.
        boolean isServiceRunning = MyApplication.isServiceRunning(this, CreateVideoService.class)
                || MyApplication.isServiceRunning(this, ImageCreatorService.class);
        if (isServiceRunning) {
            startActivity(new Intent(this, ProgressActivity.class));
            // Disables the transition animation so the hand-over looks instant, and finish keeps
            // this activity off the back stack.
            overridePendingTransition(0, 0);
            finish();
        } else {
            setContentView(R.layout.main_layout2);

            // Runtime permissions exist only from API 23 on; older versions grant them at install,
            // so media is refreshed straight away. Without a grant, the refresh waits for
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!hasStoragePermissions()) {
                    requestStoragePermissions();
                } else {
                    MyApplication.getInstance().refreshMedia();
                }
            } else {
                MyApplication.getInstance().refreshMedia();
            }

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.admob_full_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdActionCloseListener(this));

            findViewById(R.id.btnCreateVideo).setOnClickListener(this);
            findViewById(R.id.btnViewVideo).setOnClickListener(this);
            findViewById(R.id.re_rate).setOnClickListener(this);
            findViewById(R.id.rltfeedback).setOnClickListener(this);
            translationText = (TextView) findViewById(R.id.txt_traslation);
            translationText.setOnClickListener(this);
            // ORing in the underline flag keeps the paint flags the view already has.
            translationText.setPaintFlags(translationText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            preferences = getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);

            ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
            LogoPagerAdapter imageSlideAdapter = new LogoPagerAdapter(this);
            viewPager.setAdapter(imageSlideAdapter);
            // Taken from the adapter so the auto-slider's page range matches the number of logos.
            pageCount = imageSlideAdapter.logos.length;
            final AutoSlideTask pagerAutoScroller = new AutoSlideTask(this, viewPager);
            // The logos step every few seconds until the screen closes and detaches the pager.
            viewPager.postDelayed(new Runnable() {
                public void run() {
                    pagerAutoScroller.run();
                    viewPager.postDelayed(this, 3000);
                }
            }, 3000);

            adView = (AdView) findViewById(R.id.adView);
            adsUtils = new AdsUtils(this);
            adsUtils.loadBannerAd(adView);

            exitInterstitialAd = new InterstitialAd(this);
            exitInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
            exitInterstitialAd.loadAd(new AdRequest.Builder().build());
            exitInterstitialAd.setAdListener(new ReloadAdCloseListener(this, exitInterstitialAd));
        }
    }

    /**
     * Loads a fresh ad into the same interstitial object so it can be shown again after a close.
     */
    void requestNewInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Restarts the logo cycle after the last page. */
    static void restartLogoCycle() {
        lastPageIndex = 0;
    }

    /** Shows the exit ad when it is loaded; its close path is ReloadAdCloseListener. */
    static void showExitAd(LauncherActivity activity) {
        if (activity.exitInterstitialAd.isLoaded())
            activity.exitInterstitialAd.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Check which request we're responding to
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // Only index 0 is checked, which is the write permission because of the order
                // requestStoragePermissions uses; an empty result array counts as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MyApplication.getInstance().refreshMedia();
                    // Permission granted
                    if (pendingPermissionAction == 1) {
                        pendingPermissionAction = 0;
                        pendingAdTarget = R.id.btnCreateVideo;
                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            openImageSelection();
                        }
                    } else if (pendingPermissionAction == 2) {
                        pendingPermissionAction = 0;
                        pendingAdTarget = R.id.btnViewVideo;
                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            openVideoAlbum();
                        }
                    }
                } else {
                    // On denial pendingPermissionAction stays set, so a later grant still runs the
                    // stored action.
                    Toast.makeText(this,
                            getString(R.string.grand_permission), Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                // Forward other results to the superclass
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
        }
    }

    public View
    onCreateView(View view, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(view, name, context, attrs);
    }

    public View
    onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Both read and write must be granted; either one missing counts as no access.
     */
    private boolean hasStoragePermissions() {
        // Check if we have read and write permission
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        return writePermission == PackageManager.PERMISSION_GRANTED &&
                readPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult's
     * switch.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 101;

    private void requestStoragePermissions() {
        // We don't have permission so prompt the user
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                REQUEST_EXTERNAL_STORAGE
        );
    }

    public void
    onClick(View view) {

        switch (view.getId()) {

            // With permission missing, the action is remembered and the request sent, and nothing
            // opens until the callback runs.
            case R.id.btnCreateVideo:
                // The same check the video button uses.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasStoragePermissions()) {
                    pendingPermissionAction = 1;
                    requestStoragePermissions();
                } else {
                    pendingAdTarget = view.getId();
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        openImageSelection();
                    }
                }
                break;

            case R.id.btnViewVideo:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasStoragePermissions()) {
                    pendingPermissionAction = 2;
                    requestStoragePermissions();
                } else {
                    pendingAdTarget = view.getId();
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        openVideoAlbum();
                    }
                }
                break;
            case R.id.re_rate:
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The market scheme throws when no store app can handle it, and that failure is
                // swallowed so the tap does nothing.
                try {
                    i.setData(Uri.parse("market://search?q=pub:SampleStudio"));
                    startActivity(i);
                } catch (Exception e) {
                    // no app can handle the market link
                }
                break;

            case R.id.rltfeedback:
                // The variable i is declared in the rate case; all switch cases share one scope,
                // so this case reuses it by assignment.
                i = new Intent(Intent.ACTION_SENDTO);
                // The subject is URI-encoded so spaces and symbols in the string resource survive
                // inside the mailto query.
                i.setData(Uri.parse("mailto:"
                        + Uri.encode("feedback@mail.example") + "?subject="
                        + Uri.encode(getString(R.string.music_video_maker_feedback))));
                startActivity(Intent.createChooser(i, getString(R.string.text_hint_feedback)));
                break;
            case R.id.txt_traslation:
                i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"
                        + Uri.encode("feedback@mail.example") + "?subject="
                        + Uri.encode(getString(R.string.help_translation))));
                startActivity(Intent.createChooser(i, getString(R.string.text_hint_translation)));
                break;
        }
    }

    void
    openVideoAlbum() {
        startActivity(new Intent(this, VideoAlbumActivity.class));
    }

    void
    openImageSelection() {
        // Clears edit mode and the chosen music so a new project does not carry state from an
        // earlier one.
        MyApplication.isEditMode = false;
        MyApplication.getInstance().setMusic(null);
        startActivity(new Intent(this, ImageSelectionActivity.class));
    }

    protected void
    onPause() {
        // adView stays null when onCreate took the progress-screen branch, yet onPause and
        // onDestroy still run, hence the null checks.
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    protected void
    onDestroy() {
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    public void
    onResume() {
        super.onResume();
        // Set by another screen when the user asks to quit, so returning here closes the app's
        // entry screen too.
        if (exitRequested)
            finish();
        else {
            if (adView != null)
                adView.resume();
            // The toast appears on every resume while the flag stays set; nothing here clears it.
            if (ImageSelectionActivity.imageNotFound)
                Toast.makeText(this, getString(R.string.image_not_found), Toast.LENGTH_LONG)
                        .show();
        }
    }

    void
    showExitDialog() {
        // OK goes to ResetAppOnClickListener; the null cancel listener just dismisses the dialog.
        exitDialog = new AlertDialog.Builder(this, R.style.Theme_MovieMaker_AlertDialog)
                .setMessage(R.string.dialog_title_exit)
                .setPositiveButton(android.R.string.ok, new ResetAppOnClickListener(this))
                .setNegativeButton(android.R.string.cancel, null).create();
        if (exitDialog != null)
            exitDialog.show();
    }

    public void
    onBackPressed() {
        // Back never closes the screen directly; the user must confirm in the exit dialog.
        showExitDialog();
    }

}
