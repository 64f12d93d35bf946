// Stand-in for Glide's GlideAnimation: a type only.
package com.bumptech.glide.request.animation;

public interface GlideAnimation<R> {
}
