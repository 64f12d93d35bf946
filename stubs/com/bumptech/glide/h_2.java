// Stand-in for Glide (named h_2 in the app's files): load(path, target) decodes the file with
// BitmapFactory on the calling thread and hands the bitmap to the target. No caches, resizing
// or request queue, so b() (clearDiskCache) has nothing to clear.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import com.bumptech.glide.g.b.g;

public class h_2 {
    /** Glide.get */
    public static h_2 a(Context context) {
        return new h_2();
    }

    /** Glide.with(...).load(file).into(target), done at once. */
    public static void load(String path, g target) {
        target.a(BitmapFactory.decodeFile(path), null);
    }

    /** clearDiskCache: there is no disk cache. */
    public void b() {
    }
}
