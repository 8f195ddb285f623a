/*
 * Applies a switch's state to the musical-notes setting through SettingsFragment.setMusicalNotes.
 * It then asks the owning fragment to refill its key grid, so the grid matches the new setting.
 */
package app.listeners;

import android.widget.CompoundButton;

import brabelio.midimuse.SettingsFragment;

import java.util.Objects;

public final class MusicalNotesSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    public final SettingsFragment owner;

    public MusicalNotesSwitchListener(SettingsFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        SettingsFragment owner = this.owner;
        // Throws before the setting changes, so a missing owner never leaves the setting updated
        // without a grid refill.
        Objects.requireNonNull(owner);
        SettingsFragment.setMusicalNotes(isChecked, true);
        owner.updateKeyGrid(false);
    }
}
