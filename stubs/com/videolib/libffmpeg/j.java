// Stand-in for the bundled FFmpeg wrapper's file/time utilities (obfuscated name j).
package com.videolib.libffmpeg;

import java.io.File;
import java.util.Locale;

public class j {
    /** Temp audio folder (audio.mp3, audio1.mp3): FfmpegTempStorage.tempDir, set by its init. */
    public static File d;

    /** Milliseconds as "mm:ss". */
    public static String a(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** The file name of a path. */
    public static String c(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
