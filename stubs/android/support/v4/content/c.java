// Stand-in for the support library's ContextCompat (obfuscated name c): checkSelfPermission
// is the framework's Context.checkSelfPermission.
package android.support.v4.content;

import android.content.Context;

public class c {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
