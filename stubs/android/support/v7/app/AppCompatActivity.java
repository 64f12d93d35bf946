// Stand-in for the support library's AppCompatActivity: the r7 FragmentActivity plus the
// Toolbar-as-action-bar calls the app makes, done with the framework's own action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    /** setSupportActionBar: the framework's setActionBar (needs a NoActionBar theme). */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** getSupportActionBar: the framework's action bar, the Toolbar once set. */
    public ActionBar getSupportActionBar() {
        // The library's version returns the support ActionBar type instead.
        return getActionBar();
    }
}
