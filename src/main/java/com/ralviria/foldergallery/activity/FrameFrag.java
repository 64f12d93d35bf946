package com.ralviria.foldergallery.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.music.video.maker.R;
import com.videolib.libffmpeg.FfmpegTempStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * What the start and end frame editors share: the frame canvas with its overlay of texts and
 * stickers, the text input, and the tool panels (frame backgrounds, colour bar).
 */
abstract class FrameFrag extends Fragment implements View.OnClickListener {
    public TextView selectedText;
    public View colorSeekBar;
    public View colorLayout;
    public View optionsLayout;
    public EditText inputText;
    /** The frame that is rendered, and its overlay holding the texts and stickers. */
    ViewGroup frame;
    ViewGroup overlay;
    /** Set by each editor: opens the keyboard, and makes a tapped text the colour target. */
    Runnable showKeyboardTask;
    View.OnClickListener textClickListener;

    View inflateFrame(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_frame, container, false);
        frame = (ViewGroup) view.findViewById(R.id.frameCanvas);
        overlay = (ViewGroup) view.findViewById(R.id.frameOverlay);
        inputText = (EditText) view.findViewById(R.id.frameText);
        optionsLayout = view.findViewById(R.id.frameOptions);
        colorLayout = view.findViewById(R.id.frameColors);
        colorSeekBar = view.findViewById(R.id.frameColorBar);
        // Every child of the options panel counts as a background choice and gets this fragment as
        // its click listener.
        ViewGroup backgrounds = (ViewGroup) optionsLayout;
        for (int i = 0; i < backgrounds.getChildCount(); i++)
            backgrounds.getChildAt(i).setOnClickListener(this);
        return view;
    }

    /** A frame background was chosen: the frame takes its colour. */
    @Override
    public void onClick(View background) {
        // Precondition: each background option's background must be a ColorDrawable, or the cast
        // throws.
        frame.setBackgroundColor(((ColorDrawable) background.getBackground()).getColor());
    }

    /** Closes the text input; the gallery tool shows the frame backgrounds, others hide them. */
    public void selectTool(int viewId) {
        inputText.setVisibility(View.GONE);
        setPage(viewId == R.id.imgEditGallery ? 0 : -1);
    }

    /** Removes the texts and stickers and puts back the first background. */
    public void clearEdits() {
        overlay.removeAllViews();
        selectedText = null;
        // Needs at least one background option; the frame goes back to the first one's colour.
        onClick(((ViewGroup) optionsLayout).getChildAt(0));
    }

    public void showStickerTool() {
        ImageView sticker = new ImageView(getActivity());
        sticker.setImageResource(R.drawable.frame_sticker);
        overlay.addView(sticker);
    }

    public void showTextTool() {
        setPage(-1);
        inputText.setVisibility(View.VISIBLE);
        inputText.requestFocus();
        // Posted so the keyboard opens after the input has become visible and taken focus.
        inputText.post(showKeyboardTask);
    }

    /** Page 0 shows the frame backgrounds; any other page hides them. Both hide the colours. */
    public void setPage(int page) {
        // INVISIBLE, not GONE, so the panel keeps its space and the frame does not shift.
        optionsLayout.setVisibility(page == 0 ? View.VISIBLE : View.INVISIBLE);
        colorLayout.setVisibility(View.GONE);
    }

    /** Adds the typed text to the frame. */
    void applyText(String text) {
        TextView view = new TextView(getActivity());
        view.setText(text);
        view.setTextSize(28);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(textClickListener);
        overlay.addView(view);
    }

    /** Draws the frame into a PNG in the frames folder and returns its path. */
    String render(String name) {
        // Must run after layout. createBitmap throws when the width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(bitmap));
        File file = new File(FfmpegTempStorage.tempDirectory, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A write failure is raised as an unchecked exception to the caller of render, on its
            // thread.
            throw new IllegalStateException(e);
        }
        return file.getAbsolutePath();
    }
}
