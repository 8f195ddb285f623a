// Stand-in for androidx.appcompat.app.ActionBar, under the short name the app uses, over the framework's
// ActionBar. The icon is the home (navigation) button's.
package base;

import android.app.ActionBar;

public class BarController {
    private final ActionBar bar;

    public BarController(ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setHomeEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setIcon(int resId) {
        bar.setHomeAsUpIndicator(resId);
    }
}
