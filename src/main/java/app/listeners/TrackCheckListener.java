/*
 * Ties one compound button to one MidiSong.Track.
 */
package app.listeners;

import android.widget.CompoundButton;

import brabelio.midimuse.MidiSong;

/**
 * Copies the button's checked state into the track's dirty flag on every change.
 */
public final class TrackCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final MidiSong.Track settings;
    public TrackCheckListener(MidiSong.Track settings) {
        this.settings = settings;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads buttonView.isChecked() rather than the argument; both hold the new state when the
        // listener fires.
        settings.dirty = buttonView.isChecked();
    }
}
