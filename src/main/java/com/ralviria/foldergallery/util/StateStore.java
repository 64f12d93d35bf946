package com.ralviria.foldergallery.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralviria.foldergallery.MyApplication;

/**
 * Flags shared between screens and services, such as "STOP" (cancel the video being made), kept
 * in the app's shared preferences.
 */
public final class StateStore {
    private static StateStore instance;
    private final SharedPreferences preferences;

    private StateStore(Context context) {
        // Its own "state" file, so these flags never mix with PreferenceStore's settings.
        preferences = context.getSharedPreferences("state", Context.MODE_PRIVATE);
    }

    public static synchronized StateStore getInstance() {
        if (instance == null) {
            instance = new StateStore(MyApplication.getInstance());
        }
        return instance;
    }

    /** Stores a Boolean or an Integer. */
    public void put(String key, Object value) {
        // The same writer as PreferenceStore, so any value that is not a Boolean must be an
        // Integer.
        PreferenceStore.put(preferences, key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
