/*
 * Writes a compound button's checked state into the static MidiSong.editCursor flag; nothing else
 * is updated or redrawn.
 */
package app.listeners;

import android.widget.CompoundButton;

import brabelio.midimuse.MidiSong;

public final class EditCursorToggleListener implements CompoundButton.OnCheckedChangeListener {

	/**
	 * Shared stateless instance. The check state goes straight into MidiSong.editCursor.
	 */
	public static final EditCursorToggleListener instance = new EditCursorToggleListener();

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		MidiSong.editCursor = isChecked;
	}
}
