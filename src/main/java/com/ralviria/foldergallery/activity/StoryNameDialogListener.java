/*
 * Checks the story name typed into a dialog and starts video creation in PreviewActivity only when
 * the name is neither empty nor already used by a video file.
 */
package com.ralviria.foldergallery.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.hd.music.video.maker.R;
import com.videolib.libffmpeg.FfmpegTempStorage;

import java.io.File;

final class StoryNameDialogListener implements DialogInterface.OnClickListener {
    final PreviewActivity activity;
    final View view;

    StoryNameDialogListener(PreviewActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        // The text is stored in storyName before any check, so the activity keeps it even when the
        // name is rejected.
        this.activity.storyName = new StringBuilder().append(((EditText) this.view).getText()).toString();
        // A rejected name shows a toast and refocuses the field.
        if (this.activity.storyName.equals("")) {
            Toast.makeText(this.activity, R.string.please_enter_story_name_, Toast.LENGTH_SHORT).show();
            this.view.setFocusable(true);
            this.view.setSelected(true);
        } else if (new File(new File(FfmpegTempStorage.videoDirectory.getAbsolutePath()), this.activity.storyName + ".mp4").exists()) {
            Toast.makeText(this.activity, R.string.video_name_already_exist_, Toast.LENGTH_SHORT).show();
            this.view.setFocusable(true);
            this.view.setSelected(true);
        } else {
            PreviewActivity.startVideoCreation(this.activity, (EditText) this.view);
        }
    }
}
