/*
 * Animation listener for showing the video player's controls. They become visible as soon as the
 * animation starts, so the whole animation is seen; end and repeat need no action.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;
import android.view.animation.Animation;

final class ShowControlsAnimationListener implements Animation.AnimationListener {
    final VideoPlayActivity activity;

    ShowControlsAnimationListener(VideoPlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        activity.controlsView.setVisibility(View.VISIBLE);
    }
}
