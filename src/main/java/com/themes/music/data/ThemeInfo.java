package com.themes.music.data;

import com.hd.music.video.maker.R;

/**
 * The bundled melodies, plus the user's own song, which has the number 1000 and no bundled file.
 */
public enum ThemeInfo {
    Music1(1, R.raw.music1),
    Music2(2, R.raw.music2),
    Music3(3, R.raw.music3),
    /**
     * Resource id 0 is no resource, so Custom has no bundled file to open.
     */
    Custom(1000, 0);

    /**
     * Not the ordinal: Custom is ordinal 3 but has the number 1000.
     */
    public final int number;
    private final int musicResource;

    ThemeInfo(int number, int musicResource) {
        this.number = number;
        this.musicResource = musicResource;
    }

    /** The raw resource of the melody. */
    public int getMusicResource() {
        return musicResource;
    }
}
