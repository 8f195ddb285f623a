/*
 * Click handler that makes two radio groups act as one, storing the clicked button's channel
 * number in MidiSong.plottedChannel.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import brabelio.midimuse.MidiSong;

public final class RadioExclusiveClickListener implements View.OnClickListener {

	public final RadioGroup first;
	public final RadioGroup second;

	@Override
	public final void onClick(View v) {
		RadioGroup first = this.first;
		RadioGroup second = this.second;
		RadioButton button = (RadioButton) v;
		boolean inFirst = button.getParent() == first;
		// The first group covers channels 1 to 8, the second starts at 9
		MidiSong.plottedChannel = (inFirst ? first : second).indexOfChild(button) + (inFirst ? 1 : 9);
		if (inFirst) {
			second.clearCheck();
		} else {
			first.clearCheck();
		}
		// The button is checked again after the other group has been cleared, so exactly one
		// button in the two groups stays checked.
		button.setChecked(true);
	}

	public RadioExclusiveClickListener(RadioGroup first, RadioGroup second) {
		this.first = first;
		this.second = second;
	}
}
