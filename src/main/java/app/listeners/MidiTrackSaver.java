package app.listeners;

import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;

import brabelio.midimuse.ChannelMapping;
import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyMusic;

import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Merges each track's events into its byte buffer in time order, then writes a MIDI file to the
 * output pipe.
 */
public final class MidiTrackSaver implements Runnable {
	
	public final int format;
	public final int trackCount;
	public final MidiSong midiData;
	
	@Override
	public final void run() {
		onSaveMidiTracks(format, trackCount, midiData);
	}
	
	/** Save prepared MIDI events to output pipe. */
	private static void onSaveMidiTracks(int format, int channelCount, MidiSong midiData) {
		ChannelMapping.logThread("saveMidiTracks");
		DataOutputStream byteStream;
		List<MidiSong.Track> tracks = midiData.tracks;
		int n, byteLen;
		MidiEvent midiEvent;
		ArrayList<Byte> byteList;
		// Holds the variable-length bytes of a track length. Four bytes cover any 28-bit value.
		byte[] byteArray = new byte[4];
		// These arrays are indexed by trackData keys, so every key must be below channelCount.
		int[] startTimes = new int[channelCount];
		int[] nextEventIndex = new int[channelCount];
		int[] prevEventTime = new int[channelCount];
		String logMsg;

		long lSaveTotalTime = SystemClock.elapsedRealtime();
		// Extract minimum times for each track
		for (; ; ) {
			// Find the earliest event from the tracks
			int curEventTime, lastEventIndex = -1, minEventTime = Integer.MAX_VALUE;
			// Each pass picks the track whose next event is earliest. The compare is strict, so on
			// a tie the first key iterated wins.
			for (Integer trackIndex : MyMusic.trackData.keySet()) {
				int trackOrdinal = trackIndex;
				int j = nextEventIndex[trackOrdinal];
				ArrayList<MidiEvent> events = tracks.get(trackOrdinal).events;
				if (j >= events.size()) {
					// No more events on this track
					continue;
				}

				// Check to see if the next event on this track is the minimum time
				midiEvent = events.get(j);
				curEventTime = midiEvent.getTick();
				if (minEventTime > curEventTime) {
					minEventTime = curEventTime;
					lastEventIndex = trackOrdinal;
				}
			}
			// A value of -1 means every track is exhausted.
			if (lastEventIndex < 0)
				// No more events
				break;

			// Have a minimum time to remove the event from the track index
			ArrayList<MidiEvent> events = tracks.get(lastEventIndex).events;
			midiEvent = events.get(nextEventIndex[lastEventIndex]);
			byteList = MyMusic.trackData.get(lastEventIndex);

			// Output this event
			if (!midiEvent.isType(0x2FFF))
				// Skip dummy marker events
				startTimes[lastEventIndex] =
						MyMusic.writeEvent(prevEventTime[lastEventIndex],
								startTimes[lastEventIndex], midiEvent, byteList);

			// Advance this track's event index
			if (
					nextEventIndex[lastEventIndex] < events.size() &&
							++nextEventIndex[lastEventIndex] >= events.size()) {
				// Insert end-of-track dummy event
				midiEvent = new MidiEvent((long) midiEvent.getTick() << 32, 0x2FFF);
				// When a track runs out, an end marker is written at its last event's time, held
				// in the upper 32 bits of the long.
				startTimes[lastEventIndex] =
						MyMusic.writeEvent(prevEventTime[lastEventIndex],
								startTimes[lastEventIndex], midiEvent, byteList);
			}

			// Passed to writeEvent for this track's next event.
			prevEventTime[lastEventIndex] = minEventTime;
		}

		// Write MIDI data to the output pipe
		try {
			ParcelFileDescriptor pipe = MidiSong.outputPipe;
			FileDescriptor fileDescriptor = pipe.getFileDescriptor();
			byteStream = new DataOutputStream(new FileOutputStream(fileDescriptor));

			// Midi file header section
			byteStream.writeInt(0x4d546864);		// "MThd"
			byteStream.writeInt(6);       // chunk size = 6
			// MThd layout: a 16-bit word that is 0 when format is 1 and 1 otherwise, a 16-bit word
			// holding format, then the 16-bit tempo.
			byteStream.writeChar(format == 1 ? 0 : 1);
			byteStream.writeChar(format);
			byteStream.writeShort(midiData.tempo);

			// Write all tracks
			for (Map.Entry<Integer, ArrayList<Byte>> trackEntry : MyMusic.trackData.entrySet()) {
				// Write track header
				byteStream.writeInt(0x4d54726b);		// "MTrk"
				MidiSong.Track track = tracks.get(trackEntry.getKey());
				byteList = trackEntry.getValue();

				// Encode the length of the track data as a variable-length quantity
				byte[] trackByteArray = track.trackData;

				int trackLen = trackByteArray != null ? trackByteArray.length : 0;
				byteLen = MyMusic.toVarLength(trackLen, byteArray);
				// Chunk length is name data, length bytes, a 0x00 byte, the two FF 03 bytes, and
				// event bytes. For example, 5 name bytes and 100 event bytes give 109.
				byteStream.writeInt((int) (trackLen + byteLen + 3 + byteList.size()));

				// Write meta event 0xFF03 followed by its length
				byteStream.writeByte(0);
				byteStream.writeChar(0xFF03);
				// Length bytes are written in reverse array order.
				for (n = byteLen; --n >= 0; )
					byteStream.writeByte(byteArray[n]);
				// Write entry music data
				if (trackLen > 0)
					byteStream.write(trackByteArray);

				// Write track buffer
				for (Byte eventByte : byteList) {
					byteStream.writeByte(eventByte);
				}
			}
			// Close stream
			byteStream.close();

			// Close pipe
			if (MidiSong.outputPipe != null) {
				try {
					pipe.close();
				} catch (IOException exception) {
					exception.printStackTrace();
				}
			}
			MidiSong.outputPipe = null;
		} catch (IOException exception) {
			// Closing the pipe closes the stream's descriptor too, and clears the static pipe.
			MidiSong.outputPipe = ChannelMapping.reopen(MidiSong.outputPipe, null, null);
			exception.printStackTrace();
			logMsg = exception.getMessage();
			Log.e("midi_log", "saveMidiTracks: " + logMsg);
		}

		// Set even when writing failed.
		PlayerController.saveFinished = true;

		// Log total save time
		lSaveTotalTime = SystemClock.elapsedRealtime() - lSaveTotalTime;
		logMsg = "saveMidiTracks: lSaveTotalTime = " +
				lSaveTotalTime + " milliseconds";
		Log.v("midi_log", logMsg);
	}
	
	public MidiTrackSaver(final int format, final int trackCount, final MidiSong midiData) {
		this.format = format;
		this.trackCount = trackCount;
		this.midiData = midiData;
	}
}
