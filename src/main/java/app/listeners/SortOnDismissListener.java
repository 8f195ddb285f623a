package app.listeners;

import android.content.DialogInterface;

import brabelio.midimuse.MyRender;

import java.util.Arrays;

/**
 * A single shared instance. Dismissing a dialog re-sorts MyRender.favoriteNotes in ascending order.
 */
public final class SortOnDismissListener implements DialogInterface.OnDismissListener {
    public static final SortOnDismissListener instance = new SortOnDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Arrays.sort(MyRender.favoriteNotes);
    }
}
