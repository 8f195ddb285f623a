/*
 * Handles a choice in a preset popup. It dismisses the popup, stores the chosen program at the
 * bound position, saves it to shared preferences, refreshes the optional label and plays a preview
 * note.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import brabelio.midimuse.SettingsFragment;

import app.ui.UiHelper;

public final class PresetMenuListener implements PopupMenu.OnMenuItemClickListener {

	public final SettingsFragment owner;
	public final PopupMenu popup;
	/**
	 * When non-negative, position indexes both programs and presetKeys, so it must be below both
	 * lengths.
	 */
	public final int position;
	public final TextView label;
	
	public PresetMenuListener(SettingsFragment caller, PopupMenu menu, int select, TextView text) {
		owner = caller;
		popup = menu;
		position = select;
		label = text;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		final SettingsFragment owner = this.owner;
		final PopupMenu popup = this.popup;
		final int position = this.position;
		final TextView label = this.label;

		popup.mPopup.dismiss();

		// A negative position only dismisses the menu and changes nothing.
		if (0 <= position) {
			// Item orders carry an offset of 10000, so order 10005 stores program 5.
			SettingsFragment.programs[position] = item.getOrder() - 10000;
			// The preset is saved under the key at the same position as the program.
			UiHelper.prefs.edit().putInt(SettingsFragment.presetKeys[position], SettingsFragment.programs[position]).apply();
			
			// label may be null; the program is still stored, saved and previewed.
			if (label != null)
				label.setText(owner.presetLabel(position));

			// Previews the chosen program on note 60.
			SettingsFragment.playNote(SettingsFragment.programs[position], 60);
		}

		return true;
	}
}
