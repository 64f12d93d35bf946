package com.ralviria.foldergallery;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Makes the small photos and sound files that the tests hand to the app. */
public final class TestMedia {
    private TestMedia() {
    }

    /** Writes a w x h image of one colour (0xRRGGBB) as PNG or JPEG, by the file's extension. */
    public static File image(File file, int w, int h, int rgb) throws Exception {
        file.getParentFile().mkdirs();
        // TYPE_INT_RGB has no alpha, so the colour is given as 0xRRGGBB.
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                image.setRGB(x, y, rgb);
        String name = file.getName().toLowerCase();
        // Any other extension, in any case, is written as JPEG, whose lossy compression can shift
        // the single colour a little.
        ImageIO.write(image, name.endsWith(".png") ? "png" : "jpg", file);
        return file;
    }

    /** Makes a real audio file of the given length with ffmpeg and tells the media host its length. */
    public static File audio(File file, int seconds) throws Exception {
        file.getParentFile().mkdirs();
        // Needs ffmpeg on the PATH; -y overwrites the file, and lavfi's sine source makes a 440 Hz
        // tone of the given length, in the format the extension names.
        Process process = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=" + seconds, file.getAbsolutePath())
                .redirectErrorStream(true).start();
        // Reads all the output before waiting, so a full pipe can never block ffmpeg.
        process.getInputStream().readAllBytes();
        if (process.waitFor() != 0)
            throw new IllegalStateException("ffmpeg failed for " + file);
        // The MediaPlayer shadow takes its duration from this registration and not from the file.
        register(file.getAbsolutePath(), seconds * 1000);
        return file;
    }

    /** Does the host's part for a media file: tells the MediaPlayer shadow its duration. */
    public static void register(String path, int durationMs) {
        // The second argument is the preparation delay; 0 prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }
}
