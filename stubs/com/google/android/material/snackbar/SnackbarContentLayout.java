// Stand-in for com.google.android.material.snackbar.SnackbarContentLayout: a row with the message
// and the action button.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    public final TextView messageView;
    public final Button actionView;

    public SnackbarContentLayout(Context context) {
        super(context);
        messageView = new TextView(context);
        // The message keeps the id that Material gives it, so callers find it by that id.
        messageView.setId(context.getResources().getIdentifier("snackbar_text", "id", context.getPackageName()));
        messageView.setTextColor(0xFFFFFFFF);
        // The action button gets no id, unlike Material, which gives it snackbar_action.
        actionView = new Button(context);
        actionView.setVisibility(View.GONE);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
