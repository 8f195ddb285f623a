// Stand-in for androidx.appcompat.app.AppCompatActivity, under the short name the app uses: a framework
// Activity with a fragment manager, a delegate that makes a Toolbar the action bar, and that action bar.
package base;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentManager;

public class BaseActivity extends Activity {
    private FragmentManager fragments;

    /**
     * One manager per activity, made on first use.
     */
    public FragmentManager fragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this);
        }
        return fragments;
    }

    public AppDelegate getAppDelegate() {
        return new AppDelegate(this);
    }

    /**
     * Null until an action bar exists, e.g. before setToolbar.
     */
    public BarController getTitleBar() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new BarController(bar);
    }

    public static final class AppDelegate {
        private final Activity activity;

        AppDelegate(Activity activity) {
            this.activity = activity;
        }

        /**
         * The window's theme must have no action bar of its own, or the framework refuses the toolbar.
         */
        public void setToolbar(Toolbar toolbar) {
            activity.setActionBar(toolbar);
        }
    }
}
