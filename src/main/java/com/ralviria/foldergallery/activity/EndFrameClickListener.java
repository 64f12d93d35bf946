/*
 * End-frame counterpart of the color target handler. The tapped TextView becomes the selected
 * text, the options panel is hidden, and the color panel and seek bar are shown.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;
import android.widget.TextView;

final class EndFrameClickListener implements View.OnClickListener {
    final EndFrameFrag frag;

    EndFrameClickListener(EndFrameFrag frag) {
        this.frag = frag;
    }

    @Override
    public final void onClick(View view) {
        frag.selectedText = (TextView) view;
        frag.optionsLayout.setVisibility(View.INVISIBLE);
        frag.colorLayout.setVisibility(View.VISIBLE);
        frag.colorSeekBar.setVisibility(View.VISIBLE);
    }
}
