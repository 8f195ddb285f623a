/*
 * Forwards a toggle's checked state to SettingsFragment.setDrumChannel for the channel fixed at
 * construction, passing true as the third argument, where DrumChannelPreferenceListener passes
 * false.
 */
package app.listeners;

import android.widget.CompoundButton;

import brabelio.midimuse.SettingsFragment;

/**
 * Each toggle is bound to one channel and forwards its checked state for that channel unchanged.
 */
public final class DrumChannelToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final int channel;

    public DrumChannelToggleListener(int channel)
    {
        this.channel = channel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked)
    {
        SettingsFragment.setDrumChannel(channel,checked,true);
    }
}
