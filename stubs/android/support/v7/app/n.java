// Stand-in for the support library's AlertDialog (obfuscated name n): wraps a framework
// android.app.AlertDialog.
package android.support.v7.app;

import android.app.AlertDialog;

public class n {
    private final AlertDialog dialog;

    public n(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() { dialog.show(); }

    public void dismiss() { dialog.dismiss(); }
}
