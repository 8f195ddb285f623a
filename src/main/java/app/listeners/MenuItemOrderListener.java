/*
 * Handles a pick from a note grid popup in three steps: it dismisses the popup, stores the picked
 * note in MyRender.favoriteNotes at position, and plays that note with programs[1]. It then has
 * the owner redraw the grid at that position.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.GridLayout;

import androidx.appcompat.widget.PopupMenu;

import brabelio.midimuse.MyRender;
import brabelio.midimuse.SettingsFragment;

/**
 * Handles a pick from a note grid cell's popup. Position must be a valid index into
 * MyRender.favoriteNotes.
 */
public final class MenuItemOrderListener implements PopupMenu.OnMenuItemClickListener {

	public final SettingsFragment owner;
	public final PopupMenu popup;
	public final int position;
	public final GridLayout grid;
	
	public MenuItemOrderListener(SettingsFragment caller, PopupMenu menu, int select, GridLayout view) {
		owner = caller;
		popup = menu;
		position = select;
		grid = view;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		final SettingsFragment owner = this.owner;
		final PopupMenu popup = this.popup;
		final int position = this.position;
		final GridLayout grid = this.grid;

		popup.mPopup.dismiss();
		// The item's order value is taken directly as the note number.
		MyRender.favoriteNotes[position] = item.getOrder();

		// The note is read back from the array, so the sound matches what fillNoteGrid will show.
		SettingsFragment.playNote(SettingsFragment.programs[1], MyRender.favoriteNotes[position]);
		owner.fillNoteGrid(grid, false, position);

		return true;
	}
}
