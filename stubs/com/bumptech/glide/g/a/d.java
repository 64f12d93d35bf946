// Stand-in for Glide's GlideAnimation (obfuscated name g.a.d): a type only.
package com.bumptech.glide.g.a;

public interface d {
}
