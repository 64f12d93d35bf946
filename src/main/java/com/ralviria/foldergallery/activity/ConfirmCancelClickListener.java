/*
 * Runs when the user confirms cancelling video creation. It sets the shared STOP flag in
 * StateStore, broadcasts the cancel_video action so receivers of it can stop, then finishes the
 * ProgressActivity held by the parent listener.
 */
package com.ralviria.foldergallery.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralviria.foldergallery.util.StateStore;

final class ConfirmCancelClickListener implements DialogInterface.OnClickListener {
    final CancelVideoClickListener parent;
    final CancelVideoClickListener outer;

    ConfirmCancelClickListener(CancelVideoClickListener cancelVideoClickListener, CancelVideoClickListener cancelVideoClickListener2) {
        this.outer = cancelVideoClickListener;
        this.parent = cancelVideoClickListener2;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        StateStore.getInstance().put("STOP", true);
        this.parent.activity.sendBroadcast(new Intent("cancel_video"));
        this.parent.activity.finish();
    }
}
