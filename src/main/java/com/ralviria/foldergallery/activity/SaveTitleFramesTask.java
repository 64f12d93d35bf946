/*
 * Runs on a background thread to save both title frames. It creates the temporary directory and
 * refreshes the start frame and then the end frame, marking each as saved in MyApplication. It
 * then adds the frames to the title activity, resets its flags and dismisses the progress dialog.
 */
package com.ralviria.foldergallery.activity;

import android.app.ProgressDialog;

import com.ralviria.foldergallery.MyApplication;
import com.videolib.libffmpeg.FfmpegTempStorage;

final class SaveTitleFramesTask implements Runnable {
    final ProgressDialog dialog;
    final SaveProgressClickListener listener;

    SaveTitleFramesTask(SaveProgressClickListener listener, ProgressDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    public final void run() {
        FfmpegTempStorage.tempDirectory.mkdirs();
        // The saving flag is cleared before each refreshFrame call.
        StartFrameFrag.saving = false;
        StartFrameFrag.getInstance().refreshFrame();
        MyApplication.startFrameSaved = true;
        EndFrameFrag.saving = false;
        EndFrameFrag.getInstance().refreshFrame();
        MyApplication.endFrameSaved = true;
        this.listener.activity.addTitleFrames();
        NewTitleActivity.resetFlags();
        this.dialog.dismiss();
    }
}
