/*
 * Moves the settings tutorial one page back with wraparound, shows that page through the fragment,
 * and cancels the clicked dialog, where TutorialNextPageListener dismisses its dialog instead.
 */
package app.listeners;

import android.content.DialogInterface;

import brabelio.midimuse.SettingsFragment;

import java.util.Objects;

public final class TutorialPrevPageListener
    implements DialogInterface.OnClickListener
{
    public final SettingsFragment options;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        final SettingsFragment menuFragment = options;
        // A null fragment throws here, before the page counter moves, so the counter is left
        // untouched.
        Objects.requireNonNull(menuFragment);
        // Step back one page with wraparound

        if (--SettingsFragment.tutorialPage < 0)
            SettingsFragment.tutorialPage += SettingsFragment.tutorialLayouts.length;
        // Keeps the page in range even if it started past the end. Page 0 of 5 goes to -1 and then
        // 4. tutorialLayouts must not be empty, or the modulo throws ArithmeticException.
        SettingsFragment.tutorialPage %= SettingsFragment.tutorialLayouts.length;

        menuFragment.showTutorial();
        // The dialog is cancelled only after the new page is shown.
        dialogInterface.cancel();
    }

    public TutorialPrevPageListener(SettingsFragment controller)
    { options = controller; }
}
