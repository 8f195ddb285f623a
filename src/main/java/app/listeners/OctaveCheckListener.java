/*
 * Checked-change handler for one octave choice of one track. On checking, it releases all held
 * notes, stores the octave and toasts its name, then redraws the key grid.
 */
package app.listeners;

import android.widget.CompoundButton;
import android.widget.Toast;

import app.ui.UiHelper;
import brabelio.midimuse.MyRender;
import brabelio.midimuse.R;
import brabelio.midimuse.SettingsFragment;

public final class OctaveCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	public final SettingsFragment owner;
	public final int trackIndex;
	public final int octave;
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		SettingsFragment instance = owner;
		int trackIndex = this.trackIndex;
		int octave = this.octave;
		// Only checking stores and announces; octave must be 0, 1 or 2 to index the three strings
		// below, and trackIndex must fit octaves.
		if (isChecked) {
			MyRender.releaseAll();
			SettingsFragment.octaves[trackIndex] = octave;
			// Example: octave 2 picks octave_up, and octave 0 picks octave_down.
			UiHelper.showToast(instance.app, UiHelper.resources.getString(
			  
			  (new int[]{
		  R.string.octave_down,
				R.string.octave_key,
				R.string.octave_up
		})
			  
			  [octave]), Toast.LENGTH_SHORT);
		}

		// The key grid is redrawn on both checking and unchecking.
		instance.updateKeyGrid(false);
	}
	
	public OctaveCheckListener(final SettingsFragment owner, final int trackIndex, final int octave) {
		this.owner = owner;
		this.trackIndex = trackIndex;
		this.octave = octave;
	}
	
}
