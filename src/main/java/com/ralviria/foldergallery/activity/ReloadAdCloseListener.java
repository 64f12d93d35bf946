package com.ralviria.foldergallery.activity;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.e;
import com.google.android.gms.ads.h;

final class ReloadAdCloseListener extends a_2 {
    final LauncherActivity activity;
    final h interstitial;

    ReloadAdCloseListener(LauncherActivity activity, h interstitial) {
        this.activity = activity;
        this.interstitial = interstitial;
    }

    /**
     * On interstitial close, shows the exit dialog and loads a fresh ad so the next show has one
     * ready.
     */
    public final void c() {
        super.c();
        this.activity.showExitDialog();
        this.interstitial.a(new e().a());
    }
}
