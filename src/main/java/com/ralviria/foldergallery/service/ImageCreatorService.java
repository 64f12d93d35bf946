/*
 * A start spawns one rendering thread unless one is already running, as shown by the volatile
 * isRunning that CreateVideoService polls. The thread copies the selection and clears old img
 * frames. For each image it writes the encoded frame frameCount times, followed by the cross-fade
 * into the next image, numbering files through frameIndex and reporting progress against total to
 * ProgressActivity.current. Whatever ends the loop, the finally block clears isRunning, removes
 * the ongoing notification and stops the service.
 */
package com.ralviria.foldergallery.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.IBinder;

import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.activity.ProgressActivity;
import com.ralviria.foldergallery.data.ImageData;
import com.ralviria.foldergallery.util.StateStore;
import com.videolib.libffmpeg.FfmpegTempStorage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Renders the slideshow frames (started with the extra "selected_theme") into
 * FfmpegTempStorage.tempDirectory as img00000.jpg, img00001.jpg...: frameCount frames of each
 * image, then 21 frames of the transition into the next one. The only theme, Shine, is a
 * cross-fade. STOP in StateStore (set by the progress screen's cancel) or a discarded selection stops it.
 */
public class ImageCreatorService extends Service {
    /** Width and height of a frame. */
    private static final int SIZE = 480;
    private static final int TRANSITION_FRAMES = 21;

    public static volatile boolean isRunning;

    private NotificationManager notificationManager;
    private int frameIndex;
    private int total;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while the frames are being made (the preview's resume) lets that run go on.
        if (!isRunning) {
            isRunning = true;
            // STOP is cleared before the thread starts, so a cancel left over from an earlier run
            // does not end this one at its first frame.
            StateStore.getInstance().put("STOP", false);
            notificationManager.notify(1001, buildNotification());
            new Thread(this::createImages, "frames").start();
        }
        return START_NOT_STICKY;
    }

    private Notification buildNotification() {
        Notification.Builder builder = new Notification.Builder(this);
        // Android 8 and later need a channel for a notification to show; creating a channel that
        // already exists again has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel("video", getString(R.string.creating_video), NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId("video");
        }
        return builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(getString(R.string.creating_video)).setOngoing(true).build();
    }

    private void createImages() {
        // A copy, so changes to the selection while rendering do not shift the indexes the loop
        // reads.
        ArrayList<ImageData> images = new ArrayList<>(MyApplication.getInstance().selectedImages);
        // Frames of an earlier, longer video would be read on after the new ones; the title frames
        // saved beside them stay.
        for (File old : FfmpegTempStorage.tempDirectory.listFiles((dir, name) -> name.startsWith("img"))) {
            old.delete();
        }
        frameIndex = 0;
        // 3 images with frameCount 30 give 3 * 30 + 2 * 21 = 132 frames; the last image has no
        // transition after it.
        total = images.size() * MyApplication.frameCount + (images.size() - 1) * TRANSITION_FRAMES;
        try {
            // An empty selection makes get(0) throw; the catch logs it and finally still resets
            // the state.
            Bitmap current = load(images.get(0).imagePath);
            for (int i = 0; i < images.size(); i++) {
                // Each image is compressed once, and the same bytes are written frameCount times.
                byte[] jpeg = encode(current);
                for (int f = 0; f < MyApplication.frameCount; f++) {
                    // Returning from inside the try still runs finally, so a stop also clears
                    // isRunning and the notification.
                    if (!write(jpeg)) {
                        return;
                    }
                }
                if (i + 1 == images.size()) {
                    break;
                }
                Bitmap next = load(images.get(i + 1).imagePath);
                Bitmap frame = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(frame);
                Paint paint = new Paint();
                for (int f = 1; f <= TRANSITION_FRAMES; f++) {
                    // current fills the whole opaque frame, so redrawing it erases the previous
                    // blend without clearing the canvas.
                    canvas.drawBitmap(current, 0, 0, null);
                    // Alpha is 255 * f / 22 in integer steps, from 11 for f = 1 up to 243 for f =
                    // 21; the full 0 and 255 ends are the plain frames on either side.
                    paint.setAlpha(255 * f / (TRANSITION_FRAMES + 1));
                    canvas.drawBitmap(next, 0, 0, paint);
                    if (!write(encode(frame))) {
                        return;
                    }
                }
                // next becomes current, so each image is decoded only once.
                current = next;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            isRunning = false;
            notificationManager.cancel(1001);
            stopSelf();
        }
    }

    /** The image fitted into a black SIZE x SIZE frame. */
    private static Bitmap load(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Sampling goes by the long side: a 4000 x 3000 photo gives 8 and is decoded at 500 x 375.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / SIZE);
        options.inJustDecodeBounds = false;
        Bitmap image = BitmapFactory.decodeFile(path, options);
        Bitmap frame = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.BLACK);
        // That 500 x 375 bitmap scales by min(0.96, 1.28) = 0.96 to 480 x 360 and is drawn from y
        // 60 to 420, leaving black bands above and below.
        float scale = Math.min((float) SIZE / image.getWidth(), (float) SIZE / image.getHeight());
        float w = image.getWidth() * scale;
        float h = image.getHeight() * scale;
        canvas.drawBitmap(image, null, new RectF((SIZE - w) / 2, (SIZE - h) / 2, (SIZE + w) / 2, (SIZE + h) / 2),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return frame;
    }

    private static byte[] encode(Bitmap frame) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Writes the next frame and reports the progress; false once STOP is set or the selection is discarded. */
    private boolean write(byte[] jpeg) throws Exception {
        if (StateStore.getInstance().getBoolean("STOP", false) || MyApplication.isImagesCleared) {
            return false;
        }
        // frameIndex is used before it is incremented, so the first file is img00000.jpg and the
        // progress reported after it is 100 / total.
        File file = new File(FfmpegTempStorage.tempDirectory, String.format(Locale.US, "img%05d.jpg", frameIndex++));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        }
        ProgressActivity activity = ProgressActivity.current;
        if (activity != null) {
            activity.onImageProgress(100f * frameIndex / total);
        }
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
