/*
 * Applies the melody chosen in PreviewActivity's music dialog, then closes the dialog. A bundled
 * melody is copied from raw resources into temp.mp3 in FfmpegTempStorage.tempDir, and a
 * MediaPlayer is prepared on that path only so PreviewDurationListener can fill in the song's
 * duration; the new ItemChangeListener record becomes the application's music. The custom choice
 * reuses the application's customMusic instead. Both paths then rewind playback and hide the
 * controls. Any failure is printed and swallowed, and the dialog is dismissed either way.
 */
package com.ralviria.foldergallery.activity;

import android.app.AlertDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.model.ItemChangeListener;
import com.themes.music.data.ThemeInfo;
import com.videolib.libffmpeg.FfmpegTempStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

final class MelodyApplyClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final PreviewActivity activity;

    MelodyApplyClickListener(PreviewActivity previewActivity, AlertDialog alertDialog) {
        this.activity = previewActivity;
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        PreviewActivity previewActivity = this.activity;
        ThemeInfo themeInfo = this.activity.selectedMelody;
        // With no selected melody, nothing changes and the dialog just closes.
        if (themeInfo != null) {
            try {
                ItemChangeListener itemChangeListener;
                MediaPlayer mediaPlayer;
                // The user's custom song is reused as is instead of copied from resources.
                if (themeInfo.number != ThemeInfo.Custom.number) {
                    // Copy the chosen melody into a temporary file so MediaPlayer can open it by path
                    FfmpegTempStorage.tempDir.mkdirs();
                    // The fixed name temp.mp3 is shared with PreviewThemeThread, so any earlier
                    // copy is deleted before the new one is written.
                    File file = new File(FfmpegTempStorage.tempDir, "temp.mp3");
                    if (file.exists()) {
                        FfmpegTempStorage.delete(file);
                    }
                    file.createNewFile();
                    InputStream openRawResource = previewActivity.getResources().openRawResource(themeInfo.getMusicResource());
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    byte[] bArr = new byte[1024];
                    while (true) {
                        int read = openRawResource.read(bArr);
                        // Copies in 1024-byte chunks until read returns 0 or -1.
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                    openRawResource.close();
                    fileOutputStream.close();
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(file.getAbsolutePath());
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // The prepared event is posted to this, the main, thread, so the listener
                    // attached after prepare() still gets it and releases the player.
                    mediaPlayer.prepare();
                    itemChangeListener = new ItemChangeListener();
                    itemChangeListener.path = file.getAbsolutePath();
                    mediaPlayer.setOnPreparedListener(new PreviewDurationListener(previewActivity, itemChangeListener));
                    // The display name is the localized melody label followed by the theme number.
                    itemChangeListener.name = previewActivity.getString(R.string.melody_str) + " " + themeInfo.number;
                    previewActivity.application.setMusic(itemChangeListener);
                } else {
                    itemChangeListener = previewActivity.application.customMusic;
                    previewActivity.application.setMusic(itemChangeListener);
                }
                // Rewinds to the first frame and marks the music as changed on the application
                // before the player is reset.
                previewActivity.frameIndex = 0;
                previewActivity.application.isMusicChanged = true;
                previewActivity.resetMusic();
                previewActivity.previewController.resetPlayback();
                previewActivity.previewController.hideControls();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.dialog.dismiss();
    }
}
