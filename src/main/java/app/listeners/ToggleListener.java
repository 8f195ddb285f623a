package app.listeners;

import android.content.ContentResolver;
import android.widget.CompoundButton;

import brabelio.midimuse.ChannelMapping;
import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyRender;
import brabelio.midimuse.SettingsFragment;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
	
	/**
	 * Shared instances: kind 0 writes MyRender.plotSampler, and any other kind writes
	 * MidiSong.drawNumber.
	 */
	public static final ToggleListener
			renderToggleInstance = new ToggleListener(0),
			audioToggleInstance = new ToggleListener(1);
	public final int kind;
	
	public ToggleListener(int key) {
		kind = key;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		final ContentResolver resolver;
		switch (kind) {
		case 0:
			resolver = ChannelMapping.contentResolver;
			MyRender.plotSampler = isChecked;
			// Returns so kind 0 never falls into the default branch.
			return;
		
		default:
			final String[] resolutionNames = SettingsFragment.resolutionNames;
			MidiSong.drawNumber = isChecked;
		}
	}
}
