// Stand-in for androidx.appcompat.app.ActionBar, over the framework's ActionBar. The icon is the home
// (navigation) button's.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /**
     * This sets the up indicator, whereas androidx's setIcon sets the home icon.
     */
    public void setIcon(int resId) {
        bar.setHomeAsUpIndicator(resId);
    }
}
