package com.ralviria.foldergallery.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Editor of the end title frame. Skeleton: the members its callers use.
 */
public class EndFrameFrag extends Fragment {
    private static EndFrameFrag instance;

    /** The saved end-frame image, or null when there is none. */
    public static String endFramePath;
    /** The editor overlay; visible while editing. */
    public static View endFrameView;
    public static boolean saving;

    public TextView selectedText;
    public View colorSeekBar;
    public View colorLayout;
    public View optionsLayout;
    public View targetView;
    public View measuredView;
    public EditText inputText;

    public EndFrameFrag() {
    }

    public static EndFrameFrag getInstance() {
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

    /** Renders the frame and saves it to endFramePath (called on a worker thread). */
    public void refreshFrame() {
    }

    public void hideKeyboard(View view) {
    }

    /** Adds the typed text to the frame. */
    public void applyText(String text) {
    }
}
