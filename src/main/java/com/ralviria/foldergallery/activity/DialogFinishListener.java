/*
 * Dialog button handler that closes the song editor, whichever button index triggered it.
 */
package com.ralviria.foldergallery.activity;

import android.content.DialogInterface;

final class DialogFinishListener implements DialogInterface.OnClickListener {
    final SongEditActivity activity;

    DialogFinishListener(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
