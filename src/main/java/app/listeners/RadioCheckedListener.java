/*
 * Radio group handler that sets the title line from the checked id, then clears both held groups
 * and has checkCurrentRadio check them again for the app.
 */
package app.listeners;

import android.widget.RadioGroup;

import brabelio.midimuse.MyApp;
import brabelio.midimuse.MyRender;
import brabelio.midimuse.R;
import brabelio.midimuse.SettingsFragment;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

	public final RadioGroup first;
	public final RadioGroup second;
	public final MyApp app;

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		RadioGroup first = this.first;
		RadioGroup second = this.second;
		MyApp app = this.app;
		// Example: edit_top gives 1, and any other id gives 2, including -1 for a cleared group.
		MyRender.titleLineIndex = checkedId == R.id.edit_top ? 1 : 2;
		// Both groups are cleared before checkCurrentRadio runs for the new mode.
		first.clearCheck();
		second.clearCheck();
		SettingsFragment.checkCurrentRadio(app, first, second);
	}

	public RadioCheckedListener(RadioGroup first, RadioGroup second, MyApp app) {
		this.first = first;
		this.second = second;
		this.app = app;
	}
}
