/*
 * Checked-change handler that copies the button's state into the static MyRender.notesSorted and
 * then refills the held grid through its SettingsFragment.
 */
package app.listeners;

import android.widget.CompoundButton;
import android.widget.GridLayout;

import brabelio.midimuse.MyRender;
import brabelio.midimuse.SettingsFragment;

/**
 * Switches the sorting of the notes on and off, then redraws the held grid.
 */
public final class GridToggleListener implements CompoundButton.OnCheckedChangeListener {
	
	public final SettingsFragment owner;
	public final GridLayout grid;
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SettingsFragment instance = owner;
		GridLayout gridLayout = this.grid;
		MyRender.notesSorted = isChecked;
		// The refill runs on every change, checked or unchecked, always with false and -1 as its
		// last two arguments.
		instance.fillNoteGrid(gridLayout, false, -1);
	}
	
	public GridToggleListener(final SettingsFragment owner, final GridLayout grid) {
		this.owner = owner;
		this.grid = grid;
	}
	
}
