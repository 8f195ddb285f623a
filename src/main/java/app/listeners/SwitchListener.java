package app.listeners;

import android.content.ContentResolver;
import android.widget.CompoundButton;

import brabelio.midimuse.ChannelMapping;
import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyRender;
import brabelio.midimuse.SettingsFragment;

public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
	
	/**
	 * Shared instances: kind 0 writes MyRender.plotChannel, and any other kind writes
	 * MidiSong.drawName.
	 */
	public static final SwitchListener
			renderToggleInstance = new SwitchListener(0),
			audioToggleInstance = new SwitchListener(1);
	public final int kind;
	
	public SwitchListener(int key) {
		kind = key;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		final ContentResolver resolver;
		switch (kind) {
		case 0:
			resolver = ChannelMapping.contentResolver;
			MyRender.plotChannel = isChecked;
			// Returns so kind 0 never falls into the default branch.
			return;
		
		default:
			final String[] resolutionNames = SettingsFragment.resolutionNames;
			MidiSong.drawName = isChecked;
		}
	}
}
