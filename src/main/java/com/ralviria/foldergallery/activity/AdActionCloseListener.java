package com.ralviria.foldergallery.activity;

import com.hd.music.video.maker.R;
import com.google.android.gms.ads.a_2;

final class AdActionCloseListener extends a_2 {
    final LauncherActivity activity;

    AdActionCloseListener(LauncherActivity activity) {
        this.activity = activity;
    }

    public final void c() {
        super.c();
        // Routes to the screen chosen before the ad was shown; any other pending target just falls
        // through to the shared follow-up call.
        switch (this.activity.pendingAdTarget) {
            case R.id.btnCreateVideo:
                this.activity.openImageSelection();
                break;
            case com.hd.music.video.maker.R.id.btnViewVideo:
                this.activity.openVideoAlbum();
                break;
        }
        LauncherActivity.access$3300(this.activity);
    }
}
