// Stand-in for com.google.android.material.snackbar.Snackbar: a message bar with an optional action,
// shown at the bottom of the screen that holds the given view.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;

import app.snackbar.SnackbarActionClickListener;

public class Snackbar extends BaseTransientBottomBar {
    Snackbar(ViewGroup parent, SnackbarContentLayout content) {
        super(parent, content);
    }

    /**
     * The duration is ignored, so the bar stays until it is dismissed; Material hides it after the
     * chosen length unless it is LENGTH_INDEFINITE.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = (ViewGroup) (view.getRootView().findViewById(android.R.id.content) != null
                ? view.getRootView().findViewById(android.R.id.content) : view.getRootView());
        SnackbarContentLayout content = new SnackbarContentLayout(view.getContext());
        content.messageView.setText(text);
        Snackbar snackbar = new Snackbar(parent, content);
        return snackbar;
    }

    public Snackbar setAction(int textId, View.OnClickListener listener) {
        SnackbarContentLayout content = (SnackbarContentLayout) this.content;
        content.actionView.setText(textId);
        content.actionView.setVisibility(View.VISIBLE);
        content.actionView.setOnClickListener(new SnackbarActionClickListener(this, listener));
        return this;
    }
}
