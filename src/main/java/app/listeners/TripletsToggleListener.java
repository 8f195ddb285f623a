/*
 * Applies the triplets switch globally through one shared instance.
 */
package app.listeners;

import android.widget.CompoundButton;

import brabelio.midimuse.MidiSong;

import java.util.Iterator;

/**
 * Stores the triplet flag, then recomputes the range of every currentSong track so each
 * reflects the new flag.
 */
public final class TripletsToggleListener implements CompoundButton.OnCheckedChangeListener {

	public static final TripletsToggleListener instance = new TripletsToggleListener();

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		MidiSong.useTriplets = isChecked;
		// Only currentSong's tracks are visited here; tracks of fileTrackSong and mergedSong are
		// left as they were.
		Iterator<MidiSong.Track> iter = MidiSong.currentSong.tracks.iterator();
		while (iter.hasNext()) {
			MidiSong.Track track = iter.next();
			track.computeRange();
		}
	}
}
