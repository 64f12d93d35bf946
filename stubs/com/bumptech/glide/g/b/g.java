// Stand-in for Glide's SimpleTarget (obfuscated name g.b.g): receives the loaded bitmap in
// a(resource, animation) (onResourceReady); h_2.load passes a null animation.
package com.bumptech.glide.g.b;

public abstract class g {
    public abstract void a(Object resource, com.bumptech.glide.g.a.d animation);
}
