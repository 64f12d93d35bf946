// Stand-in for Glide's SimpleTarget: receives the loaded resource in onResourceReady;
// Glide.load passes a null animation.
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.animation.GlideAnimation;

public abstract class SimpleTarget<Z> {
    public abstract void onResourceReady(Z resource, GlideAnimation<? super Z> animation);
}
