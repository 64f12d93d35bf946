/*
 * Handles the callbacks of an ffmpeg binary run that trims the chosen song. onSuccess only sets a
 * flag on the editor, and onFinish does the real work based on that flag. If the trim succeeded,
 * it adopts the trimmed file as the app's music, swaps the temp audio files and closes the editor
 * with RESULT_OK. Otherwise it stores 0 under MUSIC and shows a toast. For the trimmed result to
 * be kept, onSuccess must arrive before onFinish.
 */
package com.ralviria.foldergallery.activity;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.util.PreferenceStore;
import com.videolib.libffmpeg.ExecuteBinaryResponseHandler;
import com.videolib.libffmpeg.FfmpegTempStorage;
import com.videolib.libffmpeg.Util;

import java.io.File;

/**
 * Receives callbacks for the audio trim job and saves the result when the job finishes.
 */
final class AudioTrimListener extends ExecuteBinaryResponseHandler {
    final SongEditActivity activity;

    AudioTrimListener(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        Log.d("tovrin", "onStart");
    }

    @Override
    public final void onSuccess(String s) {
        // Only records the success; onFinish reads the flag to decide which branch runs.
        SongEditActivity.markTrimSucceeded(activity);
        Log.d("tovrin", "Success " + s);
    }

    @Override
    public final void onFinish() {
        Log.d("tovrin", " finish ");
        if (activity.trimSucceeded) {
            boolean flag = SongEditActivity.saveAudio(activity, activity.outputPath, "temp");
            PreferenceStore.getInstance().put("MUSIC", 1);
            Log.d("tovrin", "" + flag);
            // Points the selected song at the trimmed output first, so both application-wide music
            // references below get the new path and file name.
            activity.selectedMusic.path = activity.outputPath;
            activity.selectedMusic.fileName = Util.getFileName(activity.outputPath);
            MyApplication.getInstance().setMusic(activity.selectedMusic);
            MyApplication.getInstance().selectedMusic = activity.selectedMusic;
            // Any existing audio.mp3 in the ffmpeg temp directory is deleted first, then
            // audio1.mp3 is renamed to take its name.
            File file = new File(FfmpegTempStorage.tempDir, "audio.mp3");
            if (file.exists())
                file.delete();
            SongEditActivity.renameFile(new File(FfmpegTempStorage.tempDir, "audio1.mp3"), new File(FfmpegTempStorage.tempDir, "audio.mp3"));
            activity.saveDialog.dismiss();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Log.d("tovrin", "fuczzzzzzzzzzzzzzzzz");
            PreferenceStore.getInstance().put("MUSIC", 0);
            activity.saveDialog.dismiss();
            Toast.makeText(activity, activity.getString(R.string.cast_connecting_to_device), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(String string) {
        Log.d("tovrin", "FAILED with output: " + string);
    }
}
