/*
 * When the player settings dialog closes, passes the app's constraintLayout to
 * UiHelper.focusAndHideKeyboard.
 */
package app.listeners;

import android.content.DialogInterface;

import app.ui.UiHelper;

public final class SettingsDismissListener implements DialogInterface.OnDismissListener {

    public final PlayerController settings;

    public SettingsDismissListener(final PlayerController settings) {
        this.settings = settings;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        UiHelper.focusAndHideKeyboard(settings.app.constraintLayout);
    }
}
