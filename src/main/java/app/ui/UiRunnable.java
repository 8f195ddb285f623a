/*
 * Carries one UI action chosen by the constructor. For a View it hides the soft keyboard tied to
 * that view's window, and for MyApp it shows the error_wip message via showMessage. Type 0 or 1
 * matches the constructor, and the default case does nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import brabelio.midimuse.MyApp;
import brabelio.midimuse.R;

public final class UiRunnable implements Runnable {
    public final int type;
    public final Object instance;

    public UiRunnable(View view) {
        this.type = 0;
        this.instance = view;
    }

    public UiRunnable(MyApp app) {
        this.type = 1;
        this.instance = app;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                View view = (View) instance;
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // With HIDE_NOT_ALWAYS, a keyboard the user opened explicitly stays visible.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;

            case 1:
                MyApp app = (MyApp) instance;
                app.showMessage(3, 15, app.getString(R.string.error_wip), 0.375f, false);
                break;

            default:
                break;
        }
    }
}
