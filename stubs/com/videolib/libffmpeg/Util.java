// Stand-in for the bundled FFmpeg wrapper's time and file name helpers.
package com.videolib.libffmpeg;

import java.util.Locale;

public class Util {
    /** Milliseconds as "mm:ss". */
    public static String formatTime(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** The file name of a path. */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
