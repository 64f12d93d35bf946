package com.ralviria.foldergallery.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Editor of the start title frame. Skeleton: the members its callers use.
 */
public class StartFrameFrag extends Fragment {
    private static StartFrameFrag instance;

    /** The saved start-frame image, or null when there is none. */
    public static String startFramePath;
    /** The editor overlay; visible while editing. */
    public static View startFrameView;
    public static boolean saving;

    public TextView selectedText;
    public View colorSeekBar;
    public View colorLayout;
    public View optionsLayout;
    public View overlayLayout;
    public View frameLayout;
    public EditText inputText;

    public StartFrameFrag() {
    }

    public static StartFrameFrag getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    /** The tool panel's visibility (View.VISIBLE, INVISIBLE or GONE). */
    public int getState() {
        return View.VISIBLE;
    }

    public void selectTool(int viewId) {
    }

    public void clearEdits() {
    }

    public void showStickerTool() {
    }

    public void showTextTool() {
    }

    public void setPage(int page) {
    }

    /** Renders the frame and saves it to startFramePath (called on a worker thread). */
    public void refreshFrame() {
    }

    public void hideKeyboard(View view) {
    }

    /** Adds the typed text to the frame. */
    public static void searchSongs(StartFrameFrag frag, String text) {
    }
}
