/*
 * Reacts to the speech checkbox changing. It stores the new state in UiHelper.speechEnabled,
 * refreshes the checkbox's title and summary, and speaks a confirmation when speech has just been
 * turned on.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;

import androidx.fragment.app.Fragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import brabelio.midimuse.R;
import brabelio.midimuse.SettingsFragment;

import app.ui.UiHelper;

public final class SpeechPreferenceListener implements Preference.OnPreferenceChangeListener {
	public final SettingsFragment owner;
	public final CheckBoxPreference checkbox;
	
	public SpeechPreferenceListener(SettingsFragment caller, CheckBoxPreference speechPreference) {
		owner = caller;
		checkbox = speechPreference;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		final Fragment fragment = this.owner;
		final CheckBoxPreference checkbox = this.checkbox;

		// mChecked still holds the old state while this callback runs, so its negation is the new
		// one; the summary and the spoken line below rely on this being set first.
		UiHelper.speechEnabled = !checkbox.mChecked;
		checkbox.setTitle(SettingsFragment.speedLabel(SettingsFragment.speechAllowed));
		checkbox.setSummary(UiHelper.speechEnabled ? R.string.sum_speech : R.string.sun_speech);
		
		if (UiHelper.speechEnabled)
			UiHelper.speak(fragment.getString(R.string.speech_on), TextToSpeech.QUEUE_FLUSH);
		
		return true;
	}
}
