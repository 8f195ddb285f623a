// Stand-in for androidx.appcompat.app.AppCompatActivity: a framework Activity with a fragment manager, a
// delegate that makes a Toolbar the action bar, and that action bar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private FragmentManager fragments;

    /**
     * One manager per activity, made on first use.
     */
    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this);
        }
        return fragments;
    }

    /**
     * Each call returns a new delegate, whereas AppCompatActivity keeps a single delegate per
     * activity.
     */
    public AppCompatDelegate getDelegate() {
        return new AppCompatDelegate(this);
    }

    /**
     * Null until an action bar exists, e.g. before setSupportActionBar.
     */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
