package com.ralviria.foldergallery.activity;

import android.content.Context;

import com.bumptech.glide.h_2;

/**
 * Glide cache clearing is done off the UI thread.
 */
public final class ClearGlideCacheThread extends Thread {
    final PreviewActivity activity;

    public ClearGlideCacheThread(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    public final void run() {
        h_2.a((Context) this.activity).b();
    }
}
