// Stand-in for Glide: load(path, target) decodes the file with BitmapFactory on the calling thread
// and hands the bitmap to the target; clearDiskCache() deletes the disk cache folder. No memory
// cache, resizing or request queue.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.bumptech.glide.request.target.SimpleTarget;
import java.io.File;

public class Glide {
    private final File diskCache;

    private Glide(Context context) {
        diskCache = new File(context.getCacheDir(), "image_manager_disk_cache");
    }

    public static Glide get(Context context) {
        return new Glide(context);
    }

    /** Glide.with(...).load(file).into(target), done at once. */
    public static void load(String path, SimpleTarget<Bitmap> target) {
        target.onResourceReady(BitmapFactory.decodeFile(path), null);
    }

    /**
     * Runs on any thread; Glide throws when called on the main thread.
     */
    public void clearDiskCache() {
        delete(diskCache);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
