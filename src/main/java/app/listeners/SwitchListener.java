/*
 * Copies a switch's checked state into one of two static flags chosen by kind, so each shared
 * instance below can serve any number of switches.
 */
package app.listeners;

import android.widget.CompoundButton;

import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyRender;

public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
	
	/**
	 * Shared instances: kind 0 writes MyRender.plotChannel, and any other kind writes
	 * MidiSong.drawName.
	 */
	public static final SwitchListener
			plotChannelInstance = new SwitchListener(0),
			drawNameInstance = new SwitchListener(1);
	public final int kind;
	
	public SwitchListener(int kind) {
		this.kind = kind;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (kind) {
		case 0:
			MyRender.plotChannel = isChecked;
			// The return keeps case 0 from also writing drawName.
			return;
		
		default:
			MidiSong.drawName = isChecked;
		}
	}
}
