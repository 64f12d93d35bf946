/*
 * A lazily made singleton over the "preferences" file, built from the application object so it
 * holds no activity. The static put is shared with StateStore, so both files store values the same
 * way.
 */
package com.ralviria.foldergallery.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralviria.foldergallery.MyApplication;

/**
 * Settings kept between runs, such as "MUSIC" (1 when a custom song was saved), in the app's
 * shared preferences.
 */
public final class PreferenceStore {
    private static PreferenceStore instance;
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore(MyApplication.getInstance());
        }
        return instance;
    }

    /** Stores a Boolean or an Integer. */
    public void put(String key, Object value) {
        put(preferences, key, value);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    static void put(SharedPreferences preferences, String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any value that is not a Boolean is cast to Integer, so a Long or a String throws
            // ClassCastException and nothing is stored.
            editor.putInt(key, (Integer) value);
        }
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply();
    }
}
