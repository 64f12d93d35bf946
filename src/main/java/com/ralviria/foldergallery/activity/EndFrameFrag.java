package com.ralviria.foldergallery.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Editor of the end title frame.
 */
public class EndFrameFrag extends FrameFrag {
    /**
     * Holds the most recently created end-frame fragment.
     */
    private static EndFrameFrag instance;

    /** The saved end-frame image, or null when there is none. */
    public static String endFramePath;
    /** The text input; visible while editing. */
    public static View endFrameView;
    public static boolean saving;

    public View targetView;
    public View measuredView;

    public static EndFrameFrag getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFrame(inflater, container);
        // This static now refers to this fragment's input, until another fragment replaces it.
        endFrameView = inputText;
        targetView = overlay;
        measuredView = frame;
        showKeyboardTask = new ShowEndFrameKeyboardTask(this);
        textClickListener = new EndFrameClickListener(this);
        inputText.setOnEditorActionListener(new EndFrameEditorActionListener(this));
        ((ColorSeekBar) colorSeekBar).setOnColorChangeListener(new EndFrameColorListener(this));
        // Posted, so the resize runs after layout, once the frame has a size.
        frame.post(new EndFrameResizeTask(this));
        return view;
    }

    /** Renders the frame and saves it to endFramePath (called on a worker thread). */
    public void refreshFrame() {
        // Always writes the same file name, so each render overwrites the one before.
        endFramePath = render("end_frame.png");
    }

    public void hideKeyboard(View view) {
        // Posted so the keyboard is hidden on the UI thread.
        view.post(new HideKeyboardTask(this, view));
    }
}
