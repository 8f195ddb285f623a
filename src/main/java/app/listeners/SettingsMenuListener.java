/*
 * Serves a settings switch, a key-shift popup and the app's edit menu, with mode fixed by the
 * constructor. onPreferenceChange stores the switch's new state in SettingsFragment.outputEnabled.
 * In mode 0, onMenuItemClick clears the current song or shows a notice. In other modes it turns
 * the picked item's order into MidiSong.keyShift.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.RadioButton;

import androidx.appcompat.widget.PopupMenu;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyApp;
import brabelio.midimuse.R;
import brabelio.midimuse.SettingsFragment;

import app.ui.UiHelper;

public final class SettingsMenuListener implements PopupMenu.OnMenuItemClickListener, Preference.OnPreferenceChangeListener {
	
	public final Object target;
	public final int mode;
	
	public SettingsMenuListener(SwitchPreference caller) {
		mode = 1;
		target = caller;
	}
	
	public SettingsMenuListener(RadioButton caller) {
		mode = 2;
		target = caller;
	}
	
	public SettingsMenuListener(MyApp caller) {
		mode = 0;
		target = caller;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object b) {
		SwitchPreference switchPref = (SwitchPreference)target;
		final String[] resolutionNames = SettingsFragment.resolutionNames;
		// mChecked still holds the old state during this callback, so its negation is the new one.
		SettingsFragment.outputEnabled = !switchPref.mChecked;
		return true;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (mode) {
		case 0: {
			final MyApp app = (MyApp)target;
			final String[][] mimeTypeTable = MyApp.mimeTypeTable;
			final int itemId = item.getItemId();

			// currentSong must be non-null for either clear item. Unknown ids do nothing.
			if (itemId == R.id.clear_all)
				MidiSong.currentSong.reset(true, true);
			else if (itemId == R.id.clear_note)
				MidiSong.currentSong.clearEvents(true);
			else if (itemId == R.id.import_file)
				app.showMessage(4, 30, UiHelper.resources.getString(R.string.error_todo), 0.375f, true);
			break;
		}

		default: {
			RadioButton view = (RadioButton) target;
			final String[] resolutionNames = SettingsFragment.resolutionNames;
			// Example: order 13 gives keyShift 0, order 12 gives 1 and order 14 gives -1.
			MidiSong.keyShift = 13 - item.getOrder();
			SettingsFragment.showKeyShift(view);
			break;
		}
		}
		return true;
	}
}
