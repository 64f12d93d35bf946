// Stand-in for the support library's AlertDialog.Builder (obfuscated name o), over
// android.app.AlertDialog.Builder. Only the overloads the app calls: the null listeners in
// b(int, null) and b(CharSequence, null) must each match one method.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class o {
    private final AlertDialog.Builder builder;

    public o(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public o(Context context, int theme) {
        builder = new AlertDialog.Builder(context, theme);
    }

    /** setTitle */
    public o a(int title) { builder.setTitle(title); return this; }

    public o a(CharSequence title) { builder.setTitle(title); return this; }

    /** setMessage */
    public o b(int message) { builder.setMessage(message); return this; }

    public o b(CharSequence message) { builder.setMessage(message); return this; }

    /** setPositiveButton */
    public o a(int text, DialogInterface.OnClickListener l) { builder.setPositiveButton(text, l); return this; }

    public o a(CharSequence text, DialogInterface.OnClickListener l) { builder.setPositiveButton(text, l); return this; }

    /** setNegativeButton */
    public o b(int text, DialogInterface.OnClickListener l) { builder.setNegativeButton(text, l); return this; }

    public o b(CharSequence text, DialogInterface.OnClickListener l) { builder.setNegativeButton(text, l); return this; }

    /** setCancelable */
    public o a(boolean cancelable) { builder.setCancelable(cancelable); return this; }

    /** setOnDismissListener */
    public o a(DialogInterface.OnDismissListener l) { builder.setOnDismissListener(l); return this; }

    /** create */
    public n a() { return new n(builder.create()); }

    /** show: creates the dialog and shows it */
    public n b() {
        n dialog = a();
        dialog.show();
        return dialog;
    }
}
