/*
 * Follows the fades of PreviewActivity's play overlay that PreviewController starts. When a fade
 * starts, the overlay becomes visible and isAnimationFinished is cleared; when it ends, the
 * overlay is hidden and the flag is set again.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;
import android.view.animation.Animation;

final class ControlsAnimationListener implements Animation.AnimationListener {
    final PreviewController otherController;
    final PreviewController controller;

    ControlsAnimationListener(PreviewController previewController, PreviewController previewController2) {
        this.controller = previewController;
        this.otherController = previewController2;
    }

    public final void onAnimationStart(Animation animation) {
        this.controller.activity.playOverlay.setVisibility(View.VISIBLE);
        // The flag stays false for the whole 500 ms fade that PreviewController sets up.
        this.controller.activity.isAnimationFinished = false;
    }

    public final void onAnimationEnd(Animation animation) {
        // INVISIBLE, so layout space is kept.
        this.controller.activity.playOverlay.setVisibility(View.INVISIBLE);
        this.controller.activity.isAnimationFinished = true;
    }

    public final void onAnimationRepeat(Animation animation) {
    }
}
