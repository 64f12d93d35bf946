package com.ralviria.foldergallery.activity;

import android.view.View;

import com.hd.music.video.maker.R;

/**
 * Asks for confirmation before cancelling video creation.
 */
final class CancelVideoClickListener implements View.OnClickListener {
    final ProgressActivity owner;
    final ProgressActivity activity;

    CancelVideoClickListener(ProgressActivity progressActivity, ProgressActivity progressActivity2) {
        this.owner = progressActivity;
        this.activity = progressActivity2;
    }

    public final void onClick(View view) {
        new android.support.v7.app.o(this.activity).a(R.string.are_you_sure).a(this.activity.getString(R.string.st_yes), new ConfirmCancelClickListener(this, this)).b(this.activity.getString(R.string.st_no), null).a().show();
    }
}
