/*
 * Handles the Done action on the text field. Blank or whitespace-only input, such as "   ", closes
 * the input and shows a prompt toast. Other text closes the input, is added as a text item through
 * the activity, and the field is then hidden and emptied.
 */
package com.ralviria.foldergallery.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.hd.music.video.maker.R;

final class TextInputActionListener implements TextView.OnEditorActionListener {
    final ImageEditorActivity activity;

    TextInputActionListener(ImageEditorActivity imageEditorActivity) {
        activity = imageEditorActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Other actions than Done return false and are left to default handling.
        if (i == EditorInfo.IME_ACTION_DONE) {
            // trim removes the surrounding whitespace, so only visible characters count as text.
            if (textView.getText().toString() == null || textView.getText().toString().trim().length() <= 0) {
                activity.closeInput(textView);
                Toast.makeText(activity, R.string.please_add_some_text, Toast.LENGTH_SHORT).show();
            } else {
                activity.closeInput(textView);
                ImageEditorActivity.addTextItem(activity, textView.getText().toString());
                activity.textInput.setVisibility(View.GONE);
                activity.textInput.setText("");
            }
            // Returning true marks the Done action as consumed in both branches.
            return true;
        }
        return false;
    }
}
