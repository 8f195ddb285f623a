// Stand-in for com.google.android.material.snackbar.SnackbarContentLayout: a row with the message `b`
// and the action button `c`.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    public final TextView b;
    public final Button c;

    public SnackbarContentLayout(Context context) {
        super(context);
        b = new TextView(context);
        // The message keeps the id that Material gives it, so callers find it by that id.
        b.setId(context.getResources().getIdentifier("snackbar_text", "id", context.getPackageName()));
        b.setTextColor(0xFFFFFFFF);
        c = new Button(context);
        c.setVisibility(View.GONE);
        addView(b, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(c, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
