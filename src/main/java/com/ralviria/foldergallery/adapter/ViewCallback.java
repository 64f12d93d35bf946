package com.ralviria.foldergallery.adapter;

import android.view.View;

/** Told about a view of an adapter's item. */
public interface ViewCallback {
    /**
     * The adapters shown call this after they have applied the tap's change.
     */
    void onCallback(View view);
}
