/*
 * Selects the tapped text view for editing: it becomes the target of later color picks, the text
 * and tools panels replace the main panel, the toolbar is refreshed, and the done button is marked
 * selected.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;
import android.widget.TextView;

final class TextViewSelectListener implements View.OnClickListener {
    final ImageEditorActivity activity;

    TextViewSelectListener(ImageEditorActivity imageEditorActivity) {
        activity = imageEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.selectedTextView = (TextView) view;
        activity.textPanel.setVisibility(View.VISIBLE);
        activity.mainPanel.setVisibility(View.GONE);
        activity.toolsPanel.setVisibility(View.VISIBLE);
        activity.updateToolbar();
        activity.doneButton.setSelected(true);
    }
}
