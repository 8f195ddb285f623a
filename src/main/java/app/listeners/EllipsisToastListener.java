/*
 * Shows the full text of a TextView whose first line is cut off by an ellipsis, in a long toast at
 * the top of the screen, on a long press. The toast appears only when UiHelper.toastEnabled is
 * set, and the press is always reported as handled.
 */
package app.listeners;

import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.UiHelper;

import brabelio.midimuse.MyApp;
import brabelio.midimuse.MyRender;

import java.util.Locale;

public final class EllipsisToastListener implements View.OnLongClickListener {

    public final MyApp app;

    public EllipsisToastListener(final MyApp app) {
        this.app = app;
    }

    @Override
    public final boolean onLongClick(final View view) {
        final int lines = MyRender.lines;
        final Locale locale = UiHelper.LOCALE_US;

        final int ellipsisCount;
        final Layout layout = ((TextView) view).getLayout();

        // show the full text when the label is ellipsized
        if (layout != null && (ellipsisCount = layout.getEllipsisCount(0)) > 0) {
            final CharSequence text = ((TextView) view).getText();
            if (UiHelper.toastEnabled) {
                final Toast toast = Toast.makeText(app,
                        UiHelper.buildSpannable(text, false), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
            }
        }

        // Returning true even when no toast was shown consumes the long press, so no normal click
        // follows it.
        return true;
    }
}
