/*
 * Serves two popup menus and two preference widgets, with mode fixed by the constructor's argument
 * type. As a menu listener, mode 0 toggles MidiSong flags or sets trackMode for a MyApp, and any
 * other mode stores the picked item's order as PlayerController.speed. As a preference listener,
 * mode 2 switches musical notes for a checkbox, and any other mode applies a seek bar's volume.
 * Both callbacks return true.
 */
package app.listeners;

import android.content.pm.ActivityInfo;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;

import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyApp;
import brabelio.midimuse.R;
import brabelio.midimuse.SettingsFragment;

import app.ui.UiHelper;

public final class PreferenceActionListener implements PopupMenu.OnMenuItemClickListener, Preference.OnPreferenceChangeListener {
	public final Object target;
	public final int mode;
	
	public PreferenceActionListener(MyApp caller) {
		mode = 0;
		target = caller;
	}
	
	public PreferenceActionListener(PlayerController caller) {
		mode = 1;
		target = caller;
	}
	
	public PreferenceActionListener(CheckBoxPreference caller) {
		mode = 2;
		target = caller;
	}
	
	public PreferenceActionListener(SeekBarPreference caller) {
		mode = 3;
		target = caller;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (mode) {
		case 0: {
			final MyApp app = (MyApp)target;
			final String[][] mimeTypeTable = MyApp.mimeTypeTable;
			final int itemId = item.getItemId();

			if (itemId == R.id.menu_composer) {
				MidiSong.gameStage = !MidiSong.gameStage;
				final String[] resolutionNames = SettingsFragment.resolutionNames;
				// The new stage is saved under GAME_STAGE before the orientation request:
				// landscape when set, portrait when cleared.
				UiHelper.prefs.edit().putBoolean("GAME_STAGE", MidiSong.gameStage).apply();
				UiHelper.release();

				app.setRequestedOrientation(MidiSong.gameStage ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else if (itemId == R.id.menu_headboard)
				MidiSong.flagC = !MidiSong.flagC;
			else if (itemId == R.id.menu_clef)
				MidiSong.flagD = !MidiSong.flagD;
			else {
				if (itemId == R.id.menu_playback)
					MidiSong.trackMode = 0;
				else if (itemId == R.id.menu_keyboard)
					MidiSong.trackMode = 1;
				else if (itemId == R.id.menu_controls)
					MidiSong.trackMode = 2;
				else return true;

				app.updateTitle();
			}
			break;
		}

		default:
			PlayerController caller = (PlayerController) target;
			// Item order is stored as the speed, so menu item orders carry the speed values.
			PlayerController.speed = item.getOrder();
		}
		return true;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		final CheckBoxPreference checkbox;
		
		switch (mode) {
		case 2: {
			checkbox = (CheckBoxPreference) target;
			final String[] resolutionNames = SettingsFragment.resolutionNames;
			// mChecked still holds the value before this change while the callback runs, so its
			// negation is the new state.
			SettingsFragment.setMusicalNotes(!checkbox.mChecked, false);
			checkbox.setSummary(SettingsFragment.favorsEnabled ? R.string.sum_favors : R.string.sun_favors);
			break;
		}
		
		default: {
			SeekBarPreference preferenceSec = (SeekBarPreference) target;
			final String[] resolutionNames = SettingsFragment.resolutionNames;
			// newValue arrives as an Integer from a SeekBarPreference; false is passed here, while
			// the slider path passes true.
			SettingsFragment.setVolume((Integer)newValue, false);
			preferenceSec.setTitle(SettingsFragment.volumeLabel());
			break;
		}
		}
		return true;
	}
}
