// Stand-in for the shortened name of androidx.appcompat's tooltip helper: `a` sets a view's tooltip text.
package androidx.appcompat.widget;

import android.view.View;

public class f1_2 {
    public static void a(View view, CharSequence text) {
        TooltipCompat.setTooltipText(view, text);
    }
}
