/*
 * Animation listener for hiding the video player's controls. The controls stay visible while the
 * animation runs and become INVISIBLE only when it ends, so the whole animation is seen before
 * they vanish.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;
import android.view.animation.Animation;

final class HideControlsAnimationListener implements Animation.AnimationListener {
    final VideoPlayActivity activity;

    HideControlsAnimationListener(VideoPlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.controlsView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        activity.controlsView.setVisibility(View.VISIBLE);
    }
}
