// Stand-in for the support library's ActivityCompat. It takes the place of r7's class on the
// classpath, so it keeps r7's startActivities (r7's TaskStackBuilder calls it) and adds
// requestPermissions, done with the framework's own calls.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public class ActivityCompat {

    public static boolean startActivities(Activity activity, Intent[] intents) {
        activity.startActivities(intents);
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23; the library also handles older levels.
        activity.requestPermissions(permissions, requestCode);
    }
}
