/*
 * Click handler for start-frame text views. The tapped view becomes the color seek bar's target,
 * the color panel and seek bar are shown, and the options panel is hidden.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;
import android.widget.TextView;

final class ColorTargetClickListener implements View.OnClickListener {
    final StartFrameFrag frag;

    ColorTargetClickListener(StartFrameFrag frag) {
        this.frag = frag;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is cast without a check, so only TextViews may use this listener.
        frag.selectedText = (TextView) view;
        frag.colorSeekBar.setVisibility(View.VISIBLE);
        frag.colorLayout.setVisibility(View.VISIBLE);
        frag.optionsLayout.setVisibility(View.INVISIBLE);
    }
}
