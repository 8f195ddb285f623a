/*
 * Cleans up when the synth settings dialog is dismissed. It hands the app layout to
 * UiHelper.focusAndHideKeyboard, requests MyRender.refresh(1), drops the fragment's dialog view
 * references, clears dialogShown, and pauses the sensor unless a sample is active.
 */
package app.listeners;

import android.content.DialogInterface;

import app.ui.UiHelper;

import brabelio.midimuse.MyRender;
import brabelio.midimuse.SettingsFragment;

public final class SynthDialogDismissListener implements DialogInterface.OnDismissListener {

    public final SettingsFragment synth;

    public SynthDialogDismissListener(final SettingsFragment pSynth) {
        this.synth = pSynth;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        UiHelper.focusAndHideKeyboard(synth.app.constraintLayout);
        MyRender.refresh(1);

        // Nulling these fields releases the dismissed dialog's views from the fragment.
        synth.secondLayout = null;
        synth.keyGrid = null;
        SettingsFragment.dialogShown = false;

        if (!PlayerController.isSampleActive()) {
            MyRender.PauseSensor(true);
        }
    }
}
