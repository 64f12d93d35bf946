/*
 * Drives PreviewActivity's slideshow preview through its handler. run shows the next frame and
 * reposts itself every frameDuration seconds while hidden is false. showControls sets hidden to
 * true, which stops the loop, pauses the music and fades the play overlay in. hideControls clears
 * hidden, resumes music, schedules the loop again, fades the overlay out and restarts the image
 * creation service when it is running. resetPlayback sets the counters, the seek bar and the time
 * label back to zero.
 */
package com.ralviria.foldergallery.activity;

import android.content.Intent;
import android.view.animation.AlphaAnimation;

import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.service.ImageCreatorService;
import com.ralviria.foldergallery.util.StateStore;

import java.util.ArrayList;

public final class PreviewController implements Runnable {
    final PreviewActivity activity;
    ArrayList items;
    boolean hidden;

    PreviewController(PreviewActivity previewActivity) {
        this.activity = previewActivity;
        this.items = new ArrayList();
        this.hidden = false;
    }

    public final void run() {
        this.activity.showNextFrame();
        // The delay is frameDuration times 1000 ms, so a value of 0.05 gives 50 ms between frames.
        long delay = (long) (MyApplication.frameDuration * 1000.0f);
        if (!this.hidden) {
            this.activity.handler.postDelayed(this.activity.previewController, delay);
        }
    }

    /**
     * Showing the controls first stops the frame loop and the music, so the counters are rewound
     * while nothing moves them forward.
     */
    public final void resetPlayback() {
        showControls();
        this.activity.frameIndex = 0;
        this.activity.imageCounter = 0;
        this.activity.frameCounter = 0;
        if (this.activity.audioPlayer != null) {
            this.activity.audioPlayer.stop();
        }
        this.activity.resetMusic();
        this.activity.seekBar.setProgress(this.activity.frameIndex);
        this.activity.currentTimeText.setText("00:00");
    }

    public final void showControls() {
        // Setting hidden to true halts the frame loop while the overlay fades in; the frame already
        // posted is dropped, so a quick hideControls does not start a second loop.
        this.hidden = true;
        this.activity.handler.removeCallbacks(this);
        PreviewActivity.pauseMusic(this.activity);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        this.activity.playOverlay.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new ControlsAnimationListener(this, this));
    }

    public final void hideControls() {
        this.hidden = false;
        PreviewActivity.resumeMusic(this.activity);
        // The first frame comes after secondsPerImage times 50 ms, so 2 seconds per image gives
        // 100 ms, not the regular frame delay.
        this.activity.handler.postDelayed(this.activity.previewController, (long) Math.round(this.activity.secondsPerImage * 50.0f));
        this.activity.frameCounter = 0;
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new ControlsAnimationListener(this, this));
        this.activity.playOverlay.startAnimation(alphaAnimation);
        this.activity.application.isPaused = false;
        // Restart the frame builder if it is already running
        if (ImageCreatorService.isRunning) {
            StateStore.getInstance().put("STOP", false);
            Intent intent = new Intent(this.activity.getApplicationContext(), ImageCreatorService.class);
            intent.putExtra("selected_theme", this.activity.application.getSelectedTheme());
            this.activity.startService(intent);
        }
    }
}
