package app.listeners;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import brabelio.midimuse.SettingsFragment;

/**
 * Second step of the note menu. Picking a group opens an octave menu, and PresetMenuListener handles
 * that choice with the same index and label.
 */
public final class SubMenuListener implements PopupMenu.OnMenuItemClickListener {

	public final SettingsFragment owner;
	public final PopupMenu popup;
	public final View anchor;
	public final int index;
	public final TextView label;
	
	public SubMenuListener(SettingsFragment caller, PopupMenu menu, View v, int which, TextView text) {
		owner = caller;
		popup = menu;
		anchor = v;
		index = which;
		label = text;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		final SettingsFragment owner = this.owner;
		final PopupMenu popup = this.popup;
		final View anchor = this.anchor;
		final int index = this.index;
		final TextView label = this.label;

		// The first menu closes before the octave menu opens on the same anchor.
		popup.mPopup.dismiss();
		final PopupMenu octaveMenu = SettingsFragment.createPresetMenu(owner.app, item, anchor);
		octaveMenu.mMenuItemClickListener = new PresetMenuListener(owner, octaveMenu, index, label);

		return true;
	}
}
