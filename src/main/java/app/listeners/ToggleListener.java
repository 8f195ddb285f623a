/*
 * Copies a toggle's checked state into one of two static flags chosen by kind, so each shared
 * instance below can serve any number of buttons.
 */
package app.listeners;

import android.widget.CompoundButton;

import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyRender;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
	
	/**
	 * Shared instances: kind 0 writes MyRender.plotSampler, and any other kind writes
	 * MidiSong.drawNumber.
	 */
	public static final ToggleListener
			plotSamplerInstance = new ToggleListener(0),
			drawNumberInstance = new ToggleListener(1);
	public final int kind;
	
	public ToggleListener(int kind) {
		this.kind = kind;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (kind) {
		case 0:
			MyRender.plotSampler = isChecked;
			// The return keeps case 0 from also writing drawNumber.
			return;
		
		default:
			MidiSong.drawNumber = isChecked;
		}
	}
}
