package com.ralviria.foldergallery.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Editor of the start title frame.
 */
public class StartFrameFrag extends FrameFrag {
    /**
     * Set to the last fragment created; getInstance returns it, so a newer fragment replaces an
     * older one.
     */
    private static StartFrameFrag instance;

    /** The saved start-frame image, or null when there is none. */
    public static String startFramePath;
    /** The text input; visible while editing. */
    public static View startFrameView;
    public static boolean saving;

    public View overlayLayout;
    public View frameLayout;

    public static StartFrameFrag getInstance() {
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
        // Kept in a static field so code outside the fragment can reach the text input.
        startFrameView = inputText;
        overlayLayout = overlay;
        frameLayout = frame;
        showKeyboardTask = new ShowKeyboardTask(this);
        textClickListener = new ColorTargetClickListener(this);
        inputText.setOnEditorActionListener(new SearchSubmitListener(this));
        ((ColorSeekBar) colorSeekBar).setOnColorChangeListener(new ColorChangeListener(this));
        // Posted so the resize runs later on the main loop, after the frame has been laid out.
        frame.post(new ResizeViewTask(this));
        return view;
    }

    /** Renders the frame and saves it to startFramePath (called on a worker thread). */
    public void refreshFrame() {
        startFramePath = render("start_frame.png");
    }

    public void hideKeyboard(View view) {
        // Posted to the view's queue so the keyboard hides on the main thread, after the current
        // event.
        view.post(new HideStartFrameKeyboardTask(this, view));
    }

    /** Adds the typed text to the frame. */
    public static void searchSongs(StartFrameFrag frag, String text) {
        frag.applyText(text);
    }
}
