/*
 * The work runs on a background thread started for each start command. After polling until the
 * frames are done and checking STOP, it counts the img files to size the progress and builds the
 * FFmpeg arguments. Progress lines go to ProgressActivity.current if one is open, failure deletes
 * the partial file, and onFinish stops the service after either outcome. A "cancel_video"
 * broadcast, registered for the service's whole life, kills any running FFmpeg process and stops
 * the service.
 */
package com.ralviria.foldergallery.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.activity.ProgressActivity;
import com.ralviria.foldergallery.model.ItemChangeListener;
import com.ralviria.foldergallery.util.StateStore;
import com.videolib.libffmpeg.ExecuteBinaryResponseHandler;
import com.videolib.libffmpeg.FFmpeg;
import com.videolib.libffmpeg.FfmpegTempStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Makes the video from the rendered frames and broadcasts "Finish_create" with "File_path".
 * Started with the extra "story_name"; waits for ImageCreatorService, then encodes its frames at
 * 1/frameDuration frames a second, with the selected music looped to the frames' length.
 */
public class CreateVideoService extends Service {
    private final BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            FFmpeg.getInstance(context).killRunningProcesses();
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 added RECEIVER_NOT_EXPORTED, which keeps other apps from sending this
            // action; older versions only accept the two-argument call.
            registerReceiver(cancelReceiver, new IntentFilter("cancel_video"), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(cancelReceiver, new IntentFilter("cancel_video"));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String storyName = intent.getStringExtra("story_name");
        new Thread(() -> createVideo(storyName), "video").start();
        return START_NOT_STICKY;
    }

    private void createVideo(String storyName) {
        try {
            // Polled every 100 ms. The volatile flag is cleared in the frame service's finally
            // block, so it falls even when rendering stops early or fails.
            while (ImageCreatorService.isRunning) {
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            return;
        }
        // A cancel during rendering leaves STOP set, so no video is encoded from the partial
        // frames.
        if (StateStore.getInstance().getBoolean("STOP", false)) {
            stopSelf();
            return;
        }
        // The frame count is the denominator of the progress percentage.
        int frames = FfmpegTempStorage.tempDirectory.list((dir, name) -> name.startsWith("img")).length;
        String output = new File(FfmpegTempStorage.videoDirectory, storyName + ".mp4").getAbsolutePath();
        // -y overwrites a video of the same story name. The input rate is 1 / frameDuration, so a
        // frameDuration of 0.04 gives 25 frames a second.
        ArrayList<String> args = new ArrayList<>(Arrays.asList("-y", "-framerate", String.valueOf(1f / MyApplication.frameDuration),
                "-i", new File(FfmpegTempStorage.tempDirectory, "img%05d.jpg").getAbsolutePath()));
        ItemChangeListener music = MyApplication.getInstance().selectedMusic;
        if (music != null) {
            // -stream_loop -1 repeats the music without end, and -shortest ends the output with
            // the shorter stream, the frames.
            args.addAll(Arrays.asList("-stream_loop", "-1", "-i", music.path, "-shortest"));
        }
        args.addAll(Arrays.asList("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-progress", "pipe:1", output));
        FFmpeg.getInstance(this).execute(args.toArray(new String[0]), new ExecuteBinaryResponseHandler() {
            /** "-progress" reports the frames done as lines "frame=N". */
            @Override
            public void onProgress(String line) {
                ProgressActivity activity = ProgressActivity.current;
                if (activity != null && line.matches("frame=\\d+")) {
                    // substring(6) drops "frame=": with 120 frames, "frame=30" reports 25%.
                    activity.onVideoProgress(100f * Integer.parseInt(line.substring(6)) / frames);
                }
            }

            @Override
            public void onSuccess(String result) {
                sendBroadcast(new Intent("Finish_create").putExtra("File_path", output));
            }

            @Override
            public void onFailure(String result) {
                new File(output).delete();
            }

            @Override
            public void onFinish() {
                stopSelf();
            }
        });
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(cancelReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
