// Stand-in for Glide (named h_2 in the app's files): load(path, target) decodes the file with
// BitmapFactory on the calling thread and hands the bitmap to the target; b() (clearDiskCache)
// deletes the disk cache folder. No memory cache, resizing or request queue.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import com.bumptech.glide.g.b.g;
import java.io.File;

public class h_2 {
    private final File diskCache;

    private h_2(Context context) {
        diskCache = new File(context.getCacheDir(), "image_manager_disk_cache");
    }

    /** Glide.get */
    public static h_2 a(Context context) {
        return new h_2(context);
    }

    /** Glide.with(...).load(file).into(target), done at once. */
    public static void load(String path, g target) {
        target.a(BitmapFactory.decodeFile(path), null);
    }

    /** clearDiskCache */
    public void b() {
        delete(diskCache);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
