// Stand-in for androidx.appcompat.widget.TooltipCompat: sets a view's tooltip text.
package androidx.appcompat.widget;

import android.view.View;

public class TooltipCompat {
    public static void setTooltipText(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
