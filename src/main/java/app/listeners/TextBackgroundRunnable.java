/*
 * A Runnable that sets the stored label's background to SettingsFragment.darkThreeColor whenever
 * it runs.
 */
package app.listeners;

import android.widget.TextView;

import brabelio.midimuse.SettingsFragment;

public final class TextBackgroundRunnable implements Runnable {

    public final TextView label;

    public TextBackgroundRunnable(final TextView field) {
        label = field;
    }

    @Override
    public final void run() {
        label.setBackgroundColor(SettingsFragment.darkThreeColor);
    }
}
