/*
 * Loads the preview's music off the main thread, then refreshes the preview on the UI thread. On
 * the first theme run, it copies the first bundled melody into temp.mp3, measures it with a
 * throwaway MediaPlayer through ThemeMusicDurationListener and stores it as the application's
 * music. Later runs measure the already selected music again through ThemeSongDurationListener and
 * set it again. Errors in either branch are dropped, and ThemeUiRunnable runs at the end to
 * refresh the preview and hide the controls.
 */
package com.ralviria.foldergallery.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.model.ItemChangeListener;
import com.themes.music.data.ThemeInfo;
import com.videolib.libffmpeg.FfmpegTempStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

final class PreviewThemeThread extends Thread {
    final PreviewActivity activity;

    PreviewThemeThread(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    public final void run() {
        // isFirstTimeTheme is cleared before any work is done, so a failed first copy is not tried
        // again on the next run.
        if (this.activity.application.isFirstTimeTheme) {
            this.activity.application.isFirstTimeTheme = false;
            int read;
            try {
                // Copy the bundled melody into a temporary file so MediaPlayer can open it by path
                FfmpegTempStorage.tempDir.mkdirs();
                // The temp.mp3 name is shared with MelodyApplyClickListener, so the old file is
                // removed first.
                File file = new File(FfmpegTempStorage.tempDir, "temp.mp3");
                if (file.exists()) {
                    FfmpegTempStorage.delete(file);
                }
                file.createNewFile();
                InputStream openRawResource = this.activity.getResources().openRawResource(ThemeInfo.Music1.getMusicResource());
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                byte[] bArr = new byte[1024];
                while (true) {
                    read = openRawResource.read(bArr);
                    // A read of 0 or -1 ends the copy.
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                openRawResource.close();
                fileOutputStream.close();
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(file.getAbsolutePath());
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                ItemChangeListener itemChangeListener = new ItemChangeListener();
                itemChangeListener.path = file.getAbsolutePath();
                mediaPlayer.setOnPreparedListener(new ThemeMusicDurationListener(this, itemChangeListener));
                // The listener comes first: prepare() posts its prepared event to the main thread,
                // which may handle it before this thread goes on.
                mediaPlayer.prepare();
                // The name is the localized melody label followed by Music1's number.
                itemChangeListener.name = this.activity.getString(R.string.melody_str) + " " + ThemeInfo.Music1.number;
                this.activity.application.setMusic(itemChangeListener);
            } catch (Exception e) {
            }
        } else {
            try {
                // If selectedMusic is null here, the exception that follows is swallowed by the
                // empty catch and the music is left unchanged.
                ItemChangeListener itemChangeListener = this.activity.application.selectedMusic;
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(itemChangeListener.path);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnPreparedListener(new ThemeSongDurationListener(this, itemChangeListener));
                mediaPlayer.prepare();
                this.activity.application.setMusic(itemChangeListener);
            } catch (Exception e) {
            }
        }
        // Runs on both paths, even after a failure.
        this.activity.runOnUiThread(new ThemeUiRunnable(this));
    }
}
