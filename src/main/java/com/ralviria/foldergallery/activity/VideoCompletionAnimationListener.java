/*
 * Listens to the fade-in started when a video finishes. It makes the controls visible as the fade
 * starts, reaching the activity through the completion listener that created it.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;
import android.view.animation.Animation;

final class VideoCompletionAnimationListener implements Animation.AnimationListener {
    final VideoCompletionListener owner;

    VideoCompletionAnimationListener(VideoCompletionListener completionListener) {
        this.owner = completionListener;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.activity.controlsView.setVisibility(View.VISIBLE);
    }
}
