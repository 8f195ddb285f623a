// Stand-in for androidx.appcompat.app.AppCompatDelegate: makes a Toolbar the activity's action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

public class AppCompatDelegate {
    private final Activity activity;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /**
     * The window's theme must have no action bar of its own, or the framework refuses the toolbar.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}
