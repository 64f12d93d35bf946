// Stand-in for the support library's ActivityCompat. It takes the place of r7's class on the
// classpath, so it keeps r7's startActivities and invalidateOptionsMenu (r7 calls them) and
// adds requestPermissions, done with the framework's own calls.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public class ActivityCompat {

    public static boolean invalidateOptionsMenu(Activity activity) {
        activity.invalidateOptionsMenu();
        return true;
    }

    public static boolean startActivities(Activity activity, Intent[] intents) {
        activity.startActivities(intents);
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
