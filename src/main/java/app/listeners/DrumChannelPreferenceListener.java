/*
 * Keeps one drum-channel checkbox preference in step with SettingsFragment's drum channel state.
 * On each change it updates the channel at its fixed index, retitles the checkbox through the
 * owner, and sets the summary from onValues or offValues, depending on the channel's new state.
 */
package app.listeners;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import brabelio.midimuse.SettingsFragment;

public final class DrumChannelPreferenceListener implements Preference.OnPreferenceChangeListener {
	public final SettingsFragment owner;
	public final int index;
	public final CheckBoxPreference checkbox;
	public final int[] onValues, offValues;
	
	public DrumChannelPreferenceListener(SettingsFragment caller, int select, CheckBoxPreference presetPreference, int[] favorValues, int[] plainValues) {
		owner = caller;
		index = select;
		checkbox = presetPreference;
		onValues = favorValues;
		offValues = plainValues;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		final SettingsFragment owner = this.owner;
		final int index = this.index;
		final CheckBoxPreference checkbox = this.checkbox;
		final int[] onValues = this.onValues;
		final int[] offValues = this.offValues;

		// The listener runs before the checkbox saves its value, so the inverted state is the new
		// one.
		SettingsFragment.setDrumChannel(index, !checkbox.mChecked, false);
		
		checkbox.setTitle(owner.presetLabel(index));
		// The summary is read after setDrumChannel. Both arrays must be longer than index.
		checkbox.setSummary(SettingsFragment.drumChannels[index] ? onValues[index] : offValues[index]);
		// Returning true accepts the change, so the checkbox then stores the toggled value that
		// was already applied above.
		return true;
	}
}
