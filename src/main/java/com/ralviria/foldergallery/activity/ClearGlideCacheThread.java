/*
 * Clears Glide's disk cache for PreviewActivity on its own thread, because Glide requires
 * clearDiskCache to run off the main thread.
 */
package com.ralviria.foldergallery.activity;

import com.bumptech.glide.Glide;

public final class ClearGlideCacheThread extends Thread {
    final PreviewActivity activity;

    public ClearGlideCacheThread(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    public final void run() {
        Glide.get(this.activity).clearDiskCache();
    }
}
