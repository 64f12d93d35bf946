// Stand-in for the bundled FFmpeg wrapper's temp/output folders. They live
// under the app's external files folder and are set by init(context), which the Application
// calls in onCreate.
package com.videolib.libffmpeg;

import android.content.Context;
import java.io.File;

public class FfmpegTempStorage {
    /** Temp audio (temp.mp3, audio.mp3, audio1.mp3). */
    public static File tempDir;
    /** Frames made for a video. */
    public static File tempDirectory;
    /** Made videos. */
    public static File videoDirectory;

    public static void init(Context context) {
        File base = context.getExternalFilesDir(null);
        tempDir = new File(base, "temp_audio");
        tempDirectory = new File(base, "temp_frames");
        videoDirectory = new File(base, "videos");
        tempDir.mkdirs();
        tempDirectory.mkdirs();
        videoDirectory.mkdirs();
    }

    /** Deletes a file or a folder with everything in it. */
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        return file.delete();
    }

    /** Empties the temp folders (not the videos). */
    public static void clear() {
        for (File dir : new File[] {tempDir, tempDirectory}) {
            for (File child : dir.listFiles()) delete(child);
        }
    }
}
