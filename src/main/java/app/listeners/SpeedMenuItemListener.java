/*
 * Applies a speed popup choice. It stores the index in SettingsFragment.speedIndex, parses the
 * selected speed text into MidiSong.speedPercent, saves the index and refreshes the label.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import app.ui.UiHelper;
import brabelio.midimuse.MidiSong;
import brabelio.midimuse.SettingsFragment;

public final class SpeedMenuItemListener implements PopupMenu.OnMenuItemClickListener {
	public final TextView label;
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		TextView instance = this.label;
		// Menu orders start at 1, so order 1 selects speed index 0.
		SettingsFragment.speedIndex = item.getOrder() - 1;
		// The percent is parsed from currentSpeed's text after speedIndex is set, not computed
		// from the item order.
		MidiSong.speedPercent = SettingsFragment.parsePercent(SettingsFragment.currentSpeed());
		// apply writes in the background. The label is updated right away without waiting for it.
		UiHelper.prefs.edit().putInt(SettingsFragment.keySpeeds, SettingsFragment.speedIndex).apply();
		instance.setText(SettingsFragment.speedLabel(SettingsFragment.speechAllowed));
		return true;
	}
	
	public SpeedMenuItemListener(final TextView label) {
		this.label = label;
	}
	
}
