/*
 * Holds a MIDI song as per-track sorted event lists and derives a notation-style layout from them.
 * Track 0 carries the timing events, and tracks 1 onward map to channels 0 onward. For locked
 * songs, addEvent pairs note-ons with note-offs into packed Span records. rebuildTempoMap turns
 * track 0 into TempoMark entries, then snaps each span to a grid, splits it at bar and beat
 * boundaries into Segments, and groups short pieces into Beams and triplet-length pieces into
 * Runs. tickToBeat, beatToTick and frameAt read track 0's events directly, while timeAt, measureAt
 * and the other lookups read tempoMarks and fall back to 0 or a default until it is built.
 * setTimeBase must run before divisorIndex or rebuildTempoMap read the divisor tables, and reset
 * calls it.
 */
package brabelio.midimuse;

import android.os.ParcelFileDescriptor;

import app.listeners.MidiEvent;

import app.ui.UiHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class MidiSong {
	public static ParcelFileDescriptor inputPipe, outputPipe;
	public static String[] presetNames;
	public static int lastTrack, volume;
	public static final String[] packNames = {"pack0", "pack1"},
			startOptionNames = {"START_OPTION0", "START_OPTION1", "START_OPTION2"};
	/**
	 * usedPrograms is indexed by program number 0 to 127 and is set by Track.addTrackEvent when
	 * isLoad is true on non-drum program events.
	 */
	public static boolean[] startOptionFlags = {true, false, false}, usedPrograms = new boolean[128];
	public static int activeTrackCount = 0, activeChannelCount = 0, plottedChannel = 0;
	public static int speedPercent = 100;
	/**
	 * currentSong and mergedSong are locked, so addEvent records note spans for them;
	 * fileTrackSong has no tracks until addEvent grows it.
	 */
	public static MidiSong fileTrackSong = new MidiSong(0, false),
			currentSong = new MidiSong(17, true),
			blankSong = new MidiSong(17, false), mergedSong;
	public static int trackCount;
	public static volatile boolean loading = false;

	static {
		mergedSong = new MidiSong(17, true);
	}

	public static boolean useFillType = false, gappedWarning = true, filterInstruments = true,
			windowSizeWarning = false, excessNotes = false;
	public static int viewMode = 0, quantizeMode = 3, extraMode = 0;
	public static boolean useTriplets = true, stopAtEnd = true, useNumOption = false, showSongNum = false;
	/**
	 * Raised by rebuildEvents, rebuildTempoMap and clearEvents while they work; being static, it
	 * is shared by every MidiSong instance.
	 */
	public static volatile boolean updating = false;
	public static boolean gameStage, bassMode, editCursor, drawNumber, drawName,
			flagC, flagD, flagF;
	public static int trackMode, keyShift;
	public static final int[] quantizeDivisors = {0, 1, 2, 3, 4, 6, 9};
	public static final List<Integer> tripletDivisors = Arrays.asList(5, 8, 10, 12),
			straightDivisors = Arrays.asList(0, 2, 4, 7);
	//
	public final List<Track> tracks = new ArrayList<>(17);
	/**
	 * Keyed by tick << 7 | data1 of the track 0 event, in reverse order, so iterating values
	 * visits the latest mark first; each lookup below returns at the first active mark at or
	 * before its argument.
	 */
	public Map<Integer, TempoMark> tempoMarks;
	/**
	 * Filled only by setTimeBase: tickDivisors lists standard note lengths in ticks, shortest
	 * first, and beatDivisors four triplet-type lengths. With a time base of 120 these are 10, 15,
	 * 20, 30, 40, 45, 60, 80, 90, 120, 180, 240, 360, 480, 600, 720, 840, 960 and 10, 20, 40, 80.
	 */
	public List<Integer> tickDivisors, beatDivisors;
	public final boolean locked;
	public String title = null;
	/**
	 * In mode 0, tempo is ticks per quarter note, so a 4/4 bar is tempo * 4 ticks. tempoTimeBase
	 * packs beats per bar in the high 16 bits and the lower signature half in the low 16 bits;
	 * 262148 is 4 << 16 | 4, that is 4/4.
	 */
	public int offset = 0, mode = 0, tempo = 120, keySignature = 7, tempoTimeBase = 262148;

	public MidiSong(int trackCount, boolean songLocked) {
		while (tracks.size() < trackCount) tracks.add(new Track());
		locked = songLocked;
	}

	/**
	 * Scans back from the end and inserts after the last event whose tick is not greater, so equal
	 * ticks keep arrival order and in-order appends cost one comparison. Example: ticks 0, 10, 10,
	 * 20 plus a new 10 gives 0, 10, 10, 10 (new), 20.
	 */
	public static void insertSorted(ArrayList<MidiEvent> events, MidiEvent ev) {
		int ndx = events.size();
		while (--ndx >= 0 && ev.getTick() < events.get(ndx).getTick());
		events.add(ndx + 1, ev);
	}

	/**
	 * Grows tracks so tNum exists, stores the event through addTrackEvent, then for locked songs
	 * pairs note-ons and note-offs into spanMap.
	 */
	public void addEvent(int tNum, int lastKey, MidiEvent ev, boolean strict) {
		while (tracks.size() <= tNum) tracks.add(new Track());
		Track track = tracks.get(tNum);
		Track.addTrackEvent(track, tNum, lastKey, ev, strict);
		boolean on = ev.isNoteOn(), off = ev.isNoteOff();
		if (on || off) {
			if (!locked) return;
			Map<Integer, Set<Integer>> spans = track.spans;
			NavigableMap<Integer, Span> spanMap = track.spanMap;
			int ticks = ev.getTick(), chord = ev.getData1(), octave = ev.getData2(), span;
			if (on) {
				if (!spans.containsKey(chord))
					spans.put(chord, new TreeSet<>());
				// Open starts are packed as tick << 7 | data2, so the set orders them by tick and
				// a note-off closes the oldest open note-on with the same data1. Two note-ons with
				// equal tick and data2 collapse into one entry.
				spans.get(chord).add(ticks << 7 | octave);
				// minKey and maxKey follow data1, while minTick and maxTick follow data2;
				// computeRange re-derives the track's range on every note-on.
				if (track.minKey > chord) track.minKey = chord;
				if (track.maxKey < chord) track.maxKey = chord;
				if (track.minTick > octave) track.minTick = octave;
				if (track.maxTick < octave) track.maxTick = octave;
				track.computeRange();
				return;
			}
			// A note-off with no open note-on for its data1 is ignored.
			if (!spans.containsKey(chord)) return;
			Set<Integer> startTicks = spans.get(chord);
			if (startTicks.isEmpty()) return;
			Iterator<Integer> it = startTicks.iterator();
			Integer startKey = it.next();
			it.remove();
			int startTick = startKey >> 7;
			span = ticks - startTick;
			// Span.start packs divisorIndex in bits 0-6, the note-on data2 in bits 7-13 and the
			// length in ticks from bit 14. Example with time base 120: on at tick 480 with data1
			// 60 and data2 100, off at 720, gives length 240 and index 11. That yields start 11 |
			// (240 << 7 | 100) << 7 = 3944971, stored under key 61500. A later note with the same
			// start tick and data1 replaces it.
			int ndx = divisorIndex(span) | (span << 7 | startKey & 0x7F) << 7;
			spanMap.put(startTick << 7 | chord, new Span(ndx));
		}
	}

	/**
	 * clearEvents(false) drops old note events but keeps spans and spanMap. Each span then yields
	 * a note-on (144 | channel, stored data2) and a note-off (128 | channel) at start plus stored
	 * length, with ticks passed shifted left by 32. Track t writes channel t - 1, and the layout
	 * is rebuilt afterwards.
	 */
	public void rebuildEvents() {
		clearEvents(false);
		updating = true;
		for (int t = 1; t < tracks.size(); t++) {
			Track track = tracks.get(t);
			ArrayList<MidiEvent> events = track.events;
			for (Map.Entry<Integer, Span> entry : track.spanMap.entrySet()) {
				Integer key = entry.getKey();
				// key & 127 recovers data1 and key >> 7 the start tick, undoing the packing in
				// addEvent.
				int chord = key & 127, channel = t - 1, keyBits = chord << 8;
				Span span = entry.getValue();
				long ticks = key >> 7;
				// note on with the stored velocity, then note off after the stored length
				insertSorted(events, new MidiEvent(ticks << 32,
						(span.start >> 7 & 127) << 16 | keyBits | 144 | channel, null));
				insertSorted(events, new MidiEvent((ticks + (span.start >> 14)) << 32,
						channel | (keyBits | 128), null));
			}
		}
		updating = false;
		rebuildTempoMap();
	}

	/**
	 * Runs in two passes: track 0's timing events become TempoMarks, then each track from 1 is
	 * laid out as segments, beams and runs. The first pass uses tickToBeat and beatToTick because
	 * they read track 0 directly; the second uses timeAt and related lookups on the marks just
	 * built.
	 */
	public void rebuildTempoMap() {
		updating = true;
		Map<Integer, TempoMark> tempoMarks = this.tempoMarks;
		if (tempoMarks != null) tempoMarks.clear();
		else this.tempoMarks = tempoMarks = new TreeMap<>(Collections.reverseOrder());
		// The base mark covers tick 0 in 4/4: bar 0, beat total 0, ratio tempo * 4 ticks per bar,
		// and kind 88, so isActive holds. A track 0 event at tick 0 with data1 88 lands on the
		// same key and replaces it.
		TempoMark mark = new TempoMark(88);
		mark.packedStart = 0;
		mark.packedBase = 0;
		mark.ratio = tempo * 4.0;
		mark.packedScale = 262148;
		tempoMarks.put(88, mark);
		// nextTempo starts at 500000, the MIDI default in microseconds per quarter note, and is
		// carried into marks that are not tempo events; nextLength carries the last key value the
		// same way.
		int nextTempo = 500000, nextLength = 7, prevMeasure = 0, prevBeat = 0, measureCount = 0;
		int[] ends = {0, 0, 0};
		ArrayList<MidiEvent> events = trackAt(0).events;
		for (int nextBeam = 0; nextBeam < events.size(); nextBeam++) {
			MidiEvent ev = events.get(nextBeam);
			// Inside this loop the boolean tempo shadows the field; everywhere else in the method,
			// tempo is the field.
			boolean meter = ev.isType(1535), tempo = ev.isTempo(), length = ev.isType(23039), base = ev.isTimeSignature();
			if (!meter && !tempo && !length && !base) continue;
			// ends receives bar, beat and leftover ticks, under the signature in force before this
			// tick. count is the high half of that signature, beats per bar.
			int ticks = ev.getTick(), scale = tickToBeat(ticks, ends), measure = ends[0],
					beat = ends[1], count = scale >> 16;
			// measureCount is a running beat total: bars crossed times beats per bar, plus the
			// change in beat. Example in 4/4 going from bar 0 beat 0 to bar 2 beat 1: 2 * 4 + 1 -
			// 0 = 9.
			measureCount += (measure - prevMeasure) * count + beat - prevBeat;
			mark = new TempoMark(nextBeam << 7 | ev.getData1());
			// packedStart holds the beat total from bit 14 (getStartTick) and the bar in the low
			// 14 bits (getBeatOffset). packedBase holds the bar's first tick from bit 7
			// (getMeasure) with the beat below it. ratio is the bar's length in ticks.
			mark.packedStart = measureCount << 14 | measure;
			int baseTicks = beatToTick(measure, 0, 0);
			mark.packedBase = baseTicks << 7 | beat;
			int length1 = beatToTick(measure + 1, 0, 0) - baseTicks;
			mark.ratio = length1;
			mark.value = tempo ? (nextTempo = ev.getTempo()) : nextTempo;
			if (length) {
				byte[] tsData = ev.data;
				if (tsData != null) {
					// Results outside 0 to 29 fall back to 7, the same value keySignature starts
					// with.
					int a = tsData[0], b = tsData[1], signature = b * 15 + a + 7;
					nextLength = signature >= 0 && signature < 30 ? signature : 7;
				} else nextLength = 7;
			}
			mark.keySignature = nextLength;
			// A time signature mark stores its own signature rather than the one tickToBeat
			// reported, so it governs from its position onward.
			if (base) scale = ev.getTimeSignature();
			mark.packedScale = scale;
			nextTempo = mark.value;
			nextLength = mark.keySignature;
			// Two events with equal tick and data1 share a key, and the later one wins.
			tempoMarks.put((ev.getData1() | ticks << 7), mark);
			prevMeasure = measure;
			prevBeat = beat;
		}
		// Segments, beams and runs are cleared for every track, but they are rebuilt only when
		// mode is 0, so in other modes they stay empty.
		for (int t = 1; t < tracks.size(); t++) {
			trackAt(t).clearLists();
			if (mode == 0) {
				int temp, index, math = tempo;
				// quantizeMode picks the straight grid temp and the triplet grid index from ticks
				// per quarter. With tempo 120 and the default mode 3, temp is 30 and index is 40.
				// Both are clamped to at least 1 so the divisions below never divide by zero.
				switch (quantizeMode) {
					case 0 -> {
						temp = math / 8;
						index = math / 12;
					}
					case 1 -> {
						temp = math / 8;
						index = math / 6;
					}
					case 2 -> {
						temp = math / 4;
						index = math / 6;
					}
					case 3 -> {
						temp = math / 4;
						index = math / 3;
					}
					case 4 -> {
						temp = math / 2;
						index = math / 3;
					}
					case 5 -> {
						temp = math / 2;
						index = temp;
					}
					default -> {
						temp = math;
						index = math;
					}
				}
				if (temp < 1) temp = 1;
				if (index < 1) index = 1;
				Track track = tracks.get(t);
				NavigableMap<Integer, Span> spanMap = track.spanMap;
				// snap note starts to the grid
				for (Map.Entry<Integer, Span> entry : spanMap.entrySet()) {
					int value = entry.getKey() >> 7;
					// A start already on the triplet grid stays. Any other start rounds to the
					// nearest multiple of temp, with ties going down. With temp 30 and index 40:
					// 80 stays, 44 and 45 become 30, and 46 becomes 60.
					entry.getValue().beginTick = value % index != 0 ? (value + temp / 2 - 1) / temp * temp : value;
				}
				int[] parts = {0, 0, 0};
				// snap note ends to the grid
				for (Map.Entry<Integer, Span> entry : spanMap.entrySet()) {
					Span span = entry.getValue();
					int startTick = span.beginTick;
					tickToBeat(startTick, parts);
					int startBar = parts[0];
					// floorTick is the snapped start plus the original length, so the end moves
					// with the start.
					int floorTick = (span.start >> 14) + startTick;
					tickToBeat(floorTick, parts);
					int endBar = parts[0];
					Integer key = entry.getKey();
					Map.Entry<Integer, Span> following;
					// Keys sort by start tick, then data1, so this skips chord mates and any note
					// whose snapped start is not later, landing on the next note that begins after
					// this one.
					for (following = spanMap.higherEntry(key); following != null && following.getValue().beginTick <= startTick; following = spanMap.higherEntry(key)) {
						key = following.getKey();
					}
					int endTick2;
					if (following != null) {
						endTick2 = following.getValue().beginTick;
						tickToBeat(endTick2, parts);
						// If the next note starts beyond the bar holding this end, the gap is
						// measured to the following bar's first tick instead; timeAt takes a bar
						// number and returns its first tick.
						if (parts[0] > endBar) {
							endBar++;
							endTick2 = timeAt(endBar);
						}
					} else endTick2 = timeAt(startBar + 1);
					// The end rounds to the triplet grid only when the note starts on it and the
					// gap to the next note is not a whole number of straight steps; either way the
					// note keeps at least one step. Example with temp 30 and index 40: begin 80,
					// length 55, next note at 200. The gap 120 divides by 30, so the end is (15 +
					// 135 - 1) / 30 * 30 = 120.
					if (startTick % index == 0 && (endTick2 - startTick) % temp != 0) {
						span.endTick = (index / 2 + floorTick - 1) / index * index;
						if (span.endTick - span.beginTick < index)
							span.endTick = span.beginTick + index;
					} else {
						span.endTick = (temp / 2 + floorTick - 1) / temp * temp;
						if (span.endTick - span.beginTick < temp)
							span.endTick = span.beginTick + temp;
					}
				}
				// split notes into segments at bar and beat boundaries
				for (Map.Entry<Integer, Span> entry : spanMap.entrySet()) {
					Integer startKey = entry.getKey();
					Span span = entry.getValue();
					tickToBeat(span.beginTick, parts);
					int startBar = parts[0], startBeat = parts[1], startRest = parts[2];
					tickToBeat(span.endTick, parts);
					int endBar = parts[0], endBeat = parts[1], endRest = parts[2];
					int nextBar;
					// Each pass handles one bar of the note. Track.insertSegment keeps segments in
					// start order and stamps each with the signature in force.
					for (int bar = startBar; bar <= endBar; bar = nextBar) {
						int barTick = timeAt(bar);
						// Stops when the note ends on or before this bar's first tick, such as a
						// note ending exactly on a downbeat, which would otherwise give that bar
						// an empty piece.
						if (span.endTick - barTick <= 0)
							break;
						nextBar = bar + 1;
						int nextBarTick = timeAt(nextBar);
						double scale = 0.0;
						// The latest active mark at or before this bar supplies ticks per beat;
						// beatTicks stays 0 only when no mark qualifies.
						if (tempoMarks != null)
							for (TempoMark mark1 : tempoMarks.values()) {
								if (mark1.getBeatOffset() <= bar && mark1.isActive()) {
									scale = mark1.getScale();
									break;
								}
							}
						int beatTicks = (int) Math.round(scale);
						// A note ending exactly on the next bar's downbeat counts as ending in
						// this bar.
						boolean lastBar = bar == endBar || bar == endBar - 1 && endBeat == 0 && endRest == 0;
						Segment seg;
						// For a note within one bar, a listed length stays whole, with piece code
						// 0 as the last argument. Otherwise it may be cut at the next beat after
						// an off-beat start (firstTick) and at the beat holding an off-beat end
						// (secondTick). The pieces are coded 1 for the first, 3 for a middle piece
						// and 2 for the last.
						if (bar == startBar && lastBar) {
							int length = span.endTick - span.beginTick;
							if (tickDivisors.contains(length)) {
								Track.insertSegment(track, this, new Segment(startKey, span.beginTick, startBar, startBeat, startRest, span.endTick, endBar, endBeat, endRest, 0));
								// continue skips the insert at the loop bottom; nextBar is already
								// set, and the barTick check then ends the loop.
								continue;
							}
							boolean splitEnd = startBeat != endBeat && endRest > 0;
							int firstTick, firstBar, firstBeat;
							if (startRest > 0 && (length > beatTicks || splitEnd)) {
								firstBeat = startBeat + 1;
								firstTick = firstBeat * beatTicks + barTick;
								firstBar = bar;
							} else {
								firstTick = 0;
								firstBar = 0;
								firstBeat = 0;
							}
							int secondTick, secondBar = bar, secondBeat, secondRest;
							if (splitEnd) {
								secondTick = beatTicks * endBeat + barTick;
								secondBeat = endBeat;
							} else {
								secondTick = 0;
								secondBeat = 0;
								secondBar = 0;
							}
							// Equal cut points give no usable split, so a note shorter than
							// tickDivisors[13] is instead cut after the longest of tickDivisors 6,
							// 9, 11 and 12 that lies below its length. With time base 120: 100
							// becomes 60 + 40, 150 becomes 120 + 30, and 300 becomes 240 + 60.
							if (firstTick == secondTick) {
								int endTick2 = tickDivisors.get(13), endTick5 = tickDivisors.get(12), endTick6 = tickDivisors.get(11),
										endTick7 = tickDivisors.get(9), endTick8 = tickDivisors.get(6);
								if (length < endTick2) {
									if (length < endTick7) secondTick = span.beginTick + endTick8;
									else if (length < endTick6) secondTick = span.beginTick + endTick7;
									else if (length < endTick5) secondTick = span.beginTick + endTick6;
									else secondTick = span.beginTick + endTick5;
									tickToBeat(secondTick, parts);
									secondBar = parts[0];
									secondBeat = parts[1];
									secondRest = parts[2];
								} else {
									secondTick = 0;
									secondRest = 0;
								}
							} else secondRest = 0;
							if (firstTick == 0 && secondTick == 0) {
								seg = new Segment(startKey, span.beginTick, startBar, startBeat, startRest, span.endTick, endBar, endBeat, endRest, 0);
							} else if (firstTick != 0 && secondTick == 0) {
								Track.insertSegment(track, this, new Segment(startKey, span.beginTick, startBar, startBeat, startRest, firstTick, firstBar, firstBeat, 0, 1));
								seg = new Segment(startKey, firstTick, firstBar, firstBeat, 0, span.endTick, endBar, endBeat, endRest, 2);
							} else if (firstTick == 0) {
								Track.insertSegment(track, this, new Segment(startKey, span.beginTick, startBar, startBeat, startRest, secondTick, secondBar, secondBeat, secondRest, 1));
								seg = new Segment(startKey, secondTick, secondBar, secondBeat, secondRest, span.endTick, endBar, endBeat, endRest, 2);
							} else {
								Track.insertSegment(track, this, new Segment(startKey, span.beginTick, startBar, startBeat, startRest, firstTick, firstBar, firstBeat, 0, 1));
								Track.insertSegment(track, this, new Segment(startKey, firstTick, firstBar, firstBeat, 0, secondTick, secondBar, secondBeat, secondRest, 3));
								seg = new Segment(startKey, secondTick, secondBar, secondBeat, secondRest, span.endTick, endBar, endBeat, endRest, 2);
							}
						} else if (bar == startBar && bar < endBar) {
							int length = nextBarTick - span.beginTick;
							int lastBeat = beatDivisorAt(barTick) - 1;
							if (!tickDivisors.contains(length) && startBeat < lastBeat) {
								int splitBeat = startBeat + 1, splitTick = beatTicks * splitBeat + barTick;
								Track.insertSegment(track, this, new Segment(startKey, span.beginTick, startBar, startBeat, startRest, splitTick, bar, splitBeat, 0, 1));
								seg = new Segment(startKey, splitTick, bar, splitBeat, 0, nextBarTick, nextBar, 0, 0, 6);
							} else
								seg = new Segment(startKey, span.beginTick, startBar, startBeat, startRest, nextBarTick, startBar + 1, 0, 0, 4);
						} else if (bar > startBar && lastBar) {
							int length = span.endTick - barTick;
							if (!tickDivisors.contains(length) && endBeat > 0) {
								int splitTick = beatTicks * endBeat + barTick;
								Track.insertSegment(track, this, new Segment(startKey, barTick, bar, 0, 0, splitTick, bar, endBeat, 0, 7));
								seg = new Segment(startKey, splitTick, bar, endBeat, 0, span.endTick, endBar, endBeat, endRest, 2);
							} else
								seg = new Segment(startKey, barTick, bar, 0, 0, span.endTick, endBar, endBeat, endRest, 5);
						} else {
							// Bars strictly between the first and last become one whole-bar piece
							// (8).
							if (bar <= startBar || bar >= endBar) continue;
							seg = new Segment(startKey, barTick, bar, 0, 0, nextBarTick, nextBar, 0, 0, 8);
						}
						Track.insertSegment(track, this, seg);
					}
				}
			}
			// Segments shorter than one time base, other than those exactly two thirds of it, are
			// chained into beams in start order.
			int segLength0 = tickDivisors.get(13), segLength1 = tickDivisors.get(12), segLength2 = tickDivisors.get(11), segLength3 = tickDivisors.get(10), segLength4 = tickDivisors.get(9), segLength5 = tickDivisors.get(8), segLength6 = tickDivisors.get(7), segLength7 = tickDivisors.get(6);
			Track track = tracks.get(t);
			ArrayList<Segment> segments = track.segments;
			int size = segments.size();
			Beam beam = null;
			boolean merge = false;
			// group short segments into beams
			for (int idx = 0; idx < size; idx++) {
				Segment seg = segments.get(idx);
				int length4 = seg.endTick - seg.startTick;
				if (length4 >= segLength4 || length4 == segLength6 || seg.beam != null) continue;
				// merge, set while handling the previous segment, decides whether this segment
				// joins the open beam or starts a new one.
				if (!merge) {
					beam = new Beam(seg);
					track.beams.add(beam);
				}
				seg.beam = beam;
				beam.last = seg;
				merge = false;
				int next = idx + 1;
				if (next < size) {
					Segment nextSeg = segments.get(next);
					// The next segment joins when it touches or shares this start, is at most
					// tempo / 2 long, and starts in the same bar (startKey holds the bar). On a
					// different beat, it joins only if this segment is longer than tempo / 3 and
					// the pair is neither signature halves 4 and 2 moving to beat 2 nor 2 and 1
					// moving to beat 1.
					boolean short16 = length4 <= tempo / 3, impossible = seg.startKey != nextSeg.startKey;
					merge = seg.endTick == nextSeg.startTick || seg.startTick == nextSeg.startTick;
					merge = merge && nextSeg.endTick - nextSeg.startTick <= tempo / 2;
					merge = merge && !impossible;
					merge = merge && (seg.startValue == nextSeg.startValue || !short16
							&& (seg.octave != 4 || seg.chord != 2 || nextSeg.startValue != 2)
							&& (seg.octave != 2 || seg.chord != 1 || nextSeg.startValue != 1));
				}
				// tickData holds the span key, so its low 7 bits are the note's data1; the beam
				// keeps the range of these and of segment lengths.
				int val = seg.tickData & 127;
				if (beam.maxValue < val) beam.maxValue = val;
				if (beam.minValue > val) beam.minValue = val;
				if (beam.maxLength < length4) beam.maxLength = length4;
				if (beam.minLength > length4) beam.minLength = length4;
				beam.count++;
			}
			segLength0 = tickDivisors.get(13);
			segLength1 = tickDivisors.get(12);
			segLength2 = tickDivisors.get(11);
			segLength3 = tickDivisors.get(10);
			segLength4 = tickDivisors.get(9);
			segLength5 = tickDivisors.get(8);
			segLength6 = tickDivisors.get(7);
			segLength7 = tickDivisors.get(6);
			int segLength10 = tickDivisors.get(4), segLength11 = tickDivisors.get(2), segLength13 = tickDivisors.get(1), segLength15 = tickDivisors.get(0);
			track = tracks.get(t);
			segments = track.segments;
			size = segments.size();
			Run run = null;
			merge = false;
			// group triplet-length segments into runs
			for (int idx = 0; idx < size; idx++) {
				Segment seg = segments.get(idx);
				int length4 = seg.endTick - seg.startTick;
				// Only segments whose length is in beatDivisors (time base / 12, / 6, / 3 and 2 /
				// 3) go into runs.
				if (!beatDivisors.contains(length4)) continue;
				if (seg.run == null) {
					if (!merge) {
						run = new Run(seg);
						track.runs.add(run);
					}
					seg.run = run;
					run.lastSegment = seg;
					merge = false;
					int next = idx + 1;
					if (next < size) {
						Segment nextSeg = segments.get(next);
						int start = nextSeg.startTick, end = nextSeg.endTick;
						// The next segment joins when it overlaps this one or has a run length
						// itself, starts in the same bar, and either starts on the same beat or
						// ends exactly on a beat (kind holds the end's leftover ticks).
						merge = start < seg.endTick || beatDivisors.contains(end - start);
						merge = merge && seg.startKey == nextSeg.startKey;
						merge = merge && (seg.startValue == nextSeg.startValue || nextSeg.kind <= 0);
					}
					int val = seg.tickData & 127;
					if (run.maxValue < val) run.maxValue = val;
					if (run.minValue > val) run.minValue = val;
					if (run.maxLength < length4) run.maxLength = length4;
					if (run.minLength > length4) run.minLength = length4;
					run.count++;
				}
				// The run's bounds widen outward to multiples of its shortest length. Example with
				// time base 120, shortest 40, first start 130 and last end 250: runStart is 120
				// and runEnd is (250 + 39) / 40 * 40 = 280.
				if (run.minLength == segLength6) {
					run.runStart = run.firstSegment.startTick / segLength6 * segLength6;
					run.runEnd = (run.lastSegment.endTick + segLength6 - 1) / segLength6 * segLength6;
				} else if (run.minLength == segLength10) {
					run.runStart = run.firstSegment.startTick / segLength10 * segLength10;
					run.runEnd = (run.lastSegment.endTick + segLength10 - 1) / segLength10 * segLength10;
				} else if (run.minLength == segLength11) {
					run.runStart = run.firstSegment.startTick / segLength11 * segLength11;
					run.runEnd = (run.lastSegment.endTick + segLength11 - 1) / segLength11 * segLength11;
				} else if (run.minLength == segLength15) {
					run.runStart = run.firstSegment.startTick / segLength15 * segLength15;
					run.runEnd = (run.lastSegment.endTick + segLength15 - 1) / segLength15 * segLength15;
				}
			}
		}
		updating = false;
	}

	/**
	 * Returns the song to an empty 4/4 state with tempo 120 and divisor tables for time base 120.
	 * The locked argument shadows the field and only decides whether default program changes are
	 * added.
	 */
	public void reset(boolean clearAll, boolean locked) {
		for (Track track : tracks)
			track.resetAll();
		String string;
		title = null;
		offset = 0;
		tempo = 120;
		mode = 0;
		keySignature = 7;
		tempoTimeBase = 262148;
		setTimeBase(120);
		int eventCount = tracks.size();
		// A song built with zero tracks, such as fileTrackSong, stops after the field reset.
		if (eventCount == 0) return;
		// clearAll seeds track 0 with a time signature, a 500000 tempo and a third event, all at
		// tick 0, then builds the tempo map from them.
		if (clearAll) {
			Track track = tracks.get(0);
			string = UiHelper.resources.getString(R.string.tempo_map);
			track.trackData = string.getBytes(StandardCharsets.UTF_8);
			string = ChannelMapping.formatRowLabel(0, string);
			track.trackName = string;
			MidiEvent timeSig = new MidiEvent(0L, 22783, new byte[]{4, 2, 24, 8}),
					tempo = new MidiEvent(0L, 20991, MidiEvent.encodeTempo(500000)),
					end = new MidiEvent(0L, 12287, null);
			Track.addTrackEvent(track, 0, 0, timeSig, false);
			Track.addTrackEvent(track, 0, 0, tempo, false);
			Track.addTrackEvent(track, 0, 0, end, false);
			rebuildTempoMap();
		}
		if (!locked) return;
		for (int track = 1; track < tracks.size(); track++) {
			Track track1 = tracks.get(track);
			int channel = track - 1;
			// Channel c gets program c * 4 mod 128. Track 10 (channel 9) also sets bit 7 of the
			// program, which becomes bit 15 of the code, the drum flag addTrackEvent tests.
			// Example: track 3 gives 8 << 8 | 192 | 2 = 2242, and track 10 gives 164 << 8 | 192 |
			// 9 = 42185.
			int program = channel * 4 % 128 | (track != 10 ? 0 : 128);
			MidiEvent event = new MidiEvent(0L, program << 8 | 192 | channel, null);
			// Passing the track index as note makes addTrackEvent store the event and add that
			// index to noteKeys.
			Track.addTrackEvent(track1, track, track, event, false);
		}
	}

	/**
	 * Converts a tick into bar, beat and leftover ticks in out, and returns the packed signature
	 * in force. In mode 0 it walks track 0's time signatures before the tick, summing bars; a
	 * signature exactly at the tick is not yet applied. Example with tempo 120 and 3/4 from tick
	 * 960: tick 1500 has 2 bars before the change, delta 540 and bar length 360, giving bar 3,
	 * beat 1, 60 ticks. Other modes treat tempo ticks as one bar without beats.
	 */
	public final int tickToBeat(int beats, int[] out) {
		if (mode == 0) {
			int baseABC = tempoTimeBase;
			double total = 0.0, measureLength = tempo * 4.0;
			int ends = 0;
			for (MidiEvent e : trackEvents(0)) {
				if (!e.isTimeSignature()) continue;
				int events = e.getTick();
				if (beats <= events) break;
				total += (events - ends) / measureLength;
				ends = events;
				baseABC = e.getTimeSignature();
				// A bar lasts tempo * 4 * high / low ticks, so one beat lasts tempo * 4 / low
				// ticks.
				measureLength = tempo * 4.0 * (baseABC >> 16) / (0xFFFF & baseABC);
			}
			int a = (int) Math.round(measureLength / (baseABC >> 16));
			double delta = beats - ends;
			int b2 = (int) Math.floor(delta / measureLength);
			int c2 = (int) (delta - measureLength * b2);
			out[0] = (int) Math.round(total) + b2;
			out[1] = c2 / a;
			out[2] = c2 % a;
			return baseABC;
		}
		int a = tempo;
		out[0] = beats / a;
		out[1] = 0;
		out[2] = beats % a;
		return tempoTimeBase;
	}

	/**
	 * Converts a tick to milliseconds. In mode 0 it sums tick spans times microseconds per quarter
	 * across track 0's tempo events, starting at 500000, then divides by tempo * 1000. Example
	 * with no tempo events and tempo 120: tick 960 gives 960 * 500000 / 120000 = 4000. Other modes
	 * divide by df[mode - 1] * tempo, so mode must be 1 to 4.
	 */
	public int frameAt(int timeB) {
		int measureNum = mode;
		float time;
		if (measureNum == 0) {
			long tempoPeriod = 500000L, tempoMinBeatTicks = 0L, tempoNumBeats = 0L;
			for (MidiEvent e : trackEvents(0)) {
				int events = e.getTick();
				// The walk stops at the first event at or after the target, so it relies on track
				// 0 being in tick order.
				if (timeB <= events) break;
				if (!e.isTempo()) continue;
				long eventTicks = events;
				tempoNumBeats += (eventTicks - tempoMinBeatTicks) * tempoPeriod;
				tempoPeriod = e.getTempo();
				tempoMinBeatTicks = eventTicks;
			}
			time = ((timeB - tempoMinBeatTicks) * tempoPeriod + tempoNumBeats) / (tempo * 1000.0F);
		} else {
			float[] df = {24000.0F, 25000.0F, 29970.0F, 30000.0F};
			--measureNum;
			time = timeB / (df[measureNum] * tempo);
		}
		return Math.round(time);
	}

	/**
	 * Milliseconds from tick from to the latest event of any track.
	 */
	public int getDuration(int from) {
		// With no events anywhere, last stays 0 and the result is frameAt(0) - frameAt(from).
		int last = 0;
		for (Track track : tracks)
			for (MidiEvent e : track.events)
				if (last < e.getTick()) last = e.getTick();
		return frameAt(last) - frameAt(from);
	}

	/**
	 * The argument is a bar number. The latest active mark whose bar is at or before it gives that
	 * bar's first tick, plus whole bar lengths. Example with only the base mark at tempo 120: bar
	 * 3 gives 480 * 3 = 1440.
	 */
	public int timeAt(int ticks) {
		if (tempoMarks == null) return 0;
		for (TempoMark m : tempoMarks.values()) {
			int bar = m.getBeatOffset();
			if (bar > ticks || !m.isActive()) continue;
			return m.getMeasure() + (int) Math.round(m.ratio * (ticks - bar));
		}
		return 0;
	}

	/**
	 * Maps a running beat total to a tick: ticks per beat times the beats past the mark's total,
	 * added to the mark's bar start tick. Example with the base mark at tempo 120: beat 10 gives
	 * 1200.
	 */
	public int timeToTickValue(int beatTime) {
		if (tempoMarks == null) return 0;
		for (TempoMark m : tempoMarks.values()) {
			int beats = m.getStartTick();
			if (beats > beatTime || !m.isActive()) continue;
			double measure = m.getMeasure();
			return (int) Math.round(m.getScale() * (beatTime - beats) + measure);
		}
		return 0;
	}

	/**
	 * Compares the tick against the first tick of the bar holding each kind-81 mark, so a tempo
	 * change counts from the start of its bar.
	 */
	public int tempoAt(int timeB) {
		if (tempoMarks == null) return 500000;
		for (TempoMark m : tempoMarks.values()) {
			int mTicks = m.getMeasure();
			if (mTicks > timeB || m.getKind() != 81) continue;
			return m.value;
		}
		return 500000;
	}

	/**
	 * The inverse of timeToTickValue: beats since the mark's bar start, floored, plus the mark's
	 * beat total. Example with the base mark at tempo 120: tick 1250 gives 10.
	 */
	public int measureAt(int ticks) {
		if (tempoMarks == null) return 0;
		for (TempoMark m : tempoMarks.values()) {
			int measure = m.getMeasure();
			if (measure > ticks || !m.isActive()) continue;
			return m.getStartTick() + (int) Math.floor((ticks - measure) / m.getScale());
		}
		return 0;
	}

	/**
	 * Turns a beat total into a bar by integer division by the mark's beats per bar. Example in
	 * 4/4 from the base mark: beat 9 gives bar 2.
	 */
	public int barAt(int time) {
		if (tempoMarks == null) return 0;
		for (TempoMark m : tempoMarks.values()) {
			int startTime = m.getStartTick();
			if (startTime > time || !m.isActive()) continue;
			int beats2 = m.getBeatOffset();
			return (time - startTime) / m.getDenominator() + beats2;
		}
		return 0;
	}

	public double beatLengthAt(int timeC) {
		if (tempoMarks == null) return 0.0;
		for (TempoMark m : tempoMarks.values())
			if (m.getStartTick() <= timeC && m.isActive()) return m.getScale();
		return 0.0;
	}

	/**
	 * Converts bar, beat and extra ticks to a tick, the inverse of tickToBeat. In mode 0 it counts
	 * whole bars across track 0's time signatures until a change reaches the requested bar.
	 * Example with tempo 120 and 3/4 from tick 960: bar 3, beat 1, 60 gives 120 + 960 + 360 + 60 =
	 * 1500. In other modes the beat argument is ignored.
	 */
	public final int beatToTick(int beat, int a, int b) {
		if (mode != 0) return beat * tempo + b;
		int delta = tempoTimeBase, measures = 0;
		double totalBeats = 0.0, beatLength = tempo * 4.0;
		for (MidiEvent e : trackEvents(0)) {
			if (!e.isTimeSignature()) continue;
			int measureTicks = e.getTick();
			double beatsAtChange = (int) ((measureTicks - measures) / beatLength) + totalBeats;
			if (beatsAtChange >= beat) break;
			delta = e.getTimeSignature();
			beatLength = tempo * 4.0 * (delta >> 16) / (0xFFFF & delta);
			measures = measureTicks;
			totalBeats = beatsAtChange;
		}
		return (int) Math.round(beatLength / (delta >> 16)) * a + (measures + (int) Math.round((beat - totalBeats) * beatLength)) + b;
	}

	/**
	 * An unlisted length returns 0, the same index as the shortest entry.
	 */
	public int divisorIndex(int beats) {
		for (int i = 0; i < tickDivisors.size(); i++)
			if (beats == tickDivisors.get(i)) return i;
		return 0;
	}

	/**
	 * Returns beats per bar (the high half) of the latest active mark whose bar starts at or
	 * before the tick.
	 */
	public int beatDivisorAt(int timeBase) {
		if (tempoMarks == null) return 0;
		for (TempoMark m : tempoMarks.values()) {
			int mTicks = m.getMeasure();
			if (mTicks <= timeBase && m.isActive()) return m.getDenominator();
		}
		return 0;
	}

	/**
	 * Counts beats since the latest active mark at or before beats. When that count is a multiple
	 * of beats-per-bar / beats1, it returns the count mod beats1; otherwise it returns 0. With
	 * marks, beats1 must lie between 1 and beats per bar, or the modulo divides by zero.
	 */
	public int remainderAt(int beats, int beats1) {
		if (tempoMarks == null) return beats % beats1;
		for (TempoMark m : tempoMarks.values()) {
			int measure = m.getStartTick();
			if (measure > beats || !m.isActive()) continue;
			measure = beats - measure;
			if (measure % (m.getDenominator() / beats1) != 0) return 0;
			return measure % beats1;
		}
		return beats % beats1;
	}

	/**
	 * True when a beat total falls on a bar start under the mark in force; with no marks, on every
	 * fourth beat.
	 */
	public boolean isOnGrid(int beats) {
		if (tempoMarks == null) return beats % 4 == 0;
		for (TempoMark m : tempoMarks.values()) {
			int start = m.getStartTick();
			if (start > beats || !m.isActive()) continue;
			return (beats - start) % m.getDenominator() == 0;
		}
		return beats % 4 == 0;
	}

	/**
	 * Integer division rounds fractions down; the time base 120 that reset uses divides exactly
	 * into every entry.
	 */
	public void setTimeBase(int timeBase) {
		int triple = timeBase * 3, twice = timeBase * 2;
		tickDivisors = Arrays.asList(timeBase / 12, timeBase / 8, timeBase / 6, timeBase / 4, timeBase / 3, triple / 8, timeBase / 2, twice / 3, triple / 4, timeBase, triple / 2, twice, triple, timeBase * 4, timeBase * 5, timeBase * 6, timeBase * 7, timeBase * 8);
		beatDivisors = Arrays.asList(timeBase / 12, timeBase / 6, timeBase / 3, twice / 3);
	}

	public Track trackAt(int i) {
		return tracks.get(i);
	}

	public ArrayList<MidiEvent> trackEvents(int i) {
		return tracks.get(i).events;
	}

	/**
	 * Removes note events from tracks 1 onward, stepping the index back after each removal so the
	 * shifted next event is not skipped; track 0 is untouched. With clearLists true, clearMaps
	 * also drops the span tables, leaving rebuildEvents nothing to regenerate.
	 */
	public void clearEvents(boolean clearLists) {
		updating = true;
		for (int trackIndex = 1; trackIndex < tracks.size(); trackIndex++) {
			Track track = tracks.get(trackIndex);
			ArrayList<MidiEvent> events = track.events;
			for (int eventIndex = 0; eventIndex < events.size(); eventIndex++) {
				MidiEvent event = events.get(eventIndex);
				if (event.isNoteOn() || event.isNoteOff()) {
					events.remove(event);
					eventIndex--;
				}
			}
			if (clearLists) track.clearMaps();
			track.clearLists();
		}
		updating = false;
	}

	/**
	 * Per-track event list plus derived note tables: spans holds open note-ons per data1, spanMap
	 * holds finished notes keyed by start tick << 7 | data1, and segments, beams and runs hold the
	 * layout built by rebuildTempoMap.
	 */
	public static class Track {
		/**
		 * keyOf(o, c) is offsets[o] * 12 + pitchOffsets[c]; for example, keyOf(2, 0) is 72.
		 * computeRange adds a velocityOffsets entry to baseKey.
		 */
		public static final int[] offsets = {0, -1, 1, -2, 2}, pitchOffsets = {60, 40, 50, 47},
				velocityOffsets = {6, -6, 0, -2};
		public Map<Integer, Set<Integer>> spans;
		public NavigableMap<Integer, Span> spanMap;
		public ArrayList<Segment> segments;
		public ArrayList<Beam> beams;
		public ArrayList<Run> runs;
		public Map<Integer, Integer> programs;
		public ArrayList<MidiEvent> events;
		public Set<Integer> noteKeys;
		public boolean dirty;
		public byte[] trackData;
		public String trackName;
		/**
		 * program is -1 until a program event or a first note-on sets it; minKey above maxKey
		 * marks a track with no note-ons yet.
		 */
		public int program, programCount, minKey, maxKey, minTick, maxTick;
		public boolean hasRange;
		public int baseKey = 0, octaveIndex = 0, chordIndex = 0, rangeCenter = 60;

		public Track() {
			resetAll();
		}

		/**
		 * Stamps the segment with the signature in force at its start (octave takes the high half,
		 * chord the low half, both 4 by default). It then inserts the segment after every segment
		 * with the same or earlier start, so equal starts keep arrival order.
		 */
		public static void insertSegment(Track track, MidiSong song, Segment seg) {
			int start = track.segments.size(), scale = 262148;
			if (song.tempoMarks != null)
				for (TempoMark m : song.tempoMarks.values()) {
					int mTicks = m.getMeasure();
					if (mTicks > seg.startTick || !m.isActive()) continue;
					scale = m.packedScale;
					break;
				}
			seg.octave = scale >> 16;
			seg.chord = scale & 65535;
			while (--start >= 0 && track.segments.get(start).startTick > seg.startTick)
				;
			track.segments.add(start + 1, seg);
			if (song.offset < seg.startTick) song.offset = seg.startTick;
		}

		/**
		 * A negative note keeps the event out of the list but still runs the program bookkeeping.
		 * A program change, or the first note-on on a track with no program (which supplies
		 * program 0), records the program by tick and names the track. Later changes append a
		 * label only when the program differs, counting each such switch in programCount.
		 */
		public static void addTrackEvent(Track track, int trackIndex, int note, MidiEvent ev, boolean isLoad) {
			if (note >= 0) {
				insertSorted(track.events, ev);
				track.noteKeys.add(note);
			}
			track.dirty = true;
			boolean programChange = (ev.code & 240) == 192;
			if (programChange || ev.isNoteOn() && track.program < 0) {
				int channel = programChange ? ev.getData1() : 0;
				// Bit 15 of the code marks a drum kit, as reset sets for track 10.
				boolean isDrumKit = (ev.code & 32768) != 0;
				String label = (isDrumKit ? UiHelper.resources.getString(R.string.drum_set) :
						SettingsFragment.formatPresetLabel(channel));
				track.programs.put(ev.getTick(), channel);
				if (track.trackData == null) {
					String programString = MyRender.trackLabel(trackIndex, channel);
					track.trackData = programString.getBytes(StandardCharsets.UTF_8);
				}
				if (track.trackName != null) {
					if (track.program != channel) {
						track.trackName = track.trackName + ",  " + label;
						track.programCount++;
					}
				} else {
					track.trackName = ChannelMapping.formatRowLabel(trackIndex, label);
					track.programCount = 1;
				}
				track.program = channel;
				if (isLoad && !isDrumKit) usedPrograms[channel] = true;
			}
		}

		/**
		 * If the keys span at least 16, it takes the octave whose keyOf(j, 0) is nearest the
		 * middle, and keeps hasRange only if that key is more than 3 inside both ends. Otherwise
		 * it takes the octave and chord nearest minKey, trying chords 2 and 3 only with
		 * useTriplets and only for offsets entries 0 and 1. Ties keep the earlier candidate.
		 * Example: keys 40 to 50 pick octave 0 and chord 1, giving rangeCenter 40 and baseKey -6.
		 */
		public void computeRange() {
			int chordLimit = useTriplets ? 3 : 1;
			octaveIndex = chordIndex = 0;
			int chordIndexResult = 0, octaveIndexResult = 0, bestScoreForOct = 128, bestScoreForChord = 128, chordScoreForChord = 2;
			if (maxKey >= minKey) {
				hasRange = maxKey - minKey >= 16;
				if (hasRange) {
					int midRangeTarget = (maxKey + minKey) / 2;
					for (int j = 0; j < offsets.length; j++) {
						int key = keyOf(j, 0);
						int score = Math.abs(key - midRangeTarget);
						if (bestScoreForOct > score) {
							octaveIndexResult = j;
							bestScoreForOct = score;
						}
					}
					int octaveChordKey = keyOf(octaveIndexResult, 0);
					hasRange = maxKey - octaveChordKey > 3 && octaveChordKey - minKey > 3;
				}
				if (!hasRange)
					for (int j = 0; j < offsets.length; j++)
						for (int chord = 0; chord <= chordLimit; chord++) {
							if (j > 1 && chord >= 2) continue;
							int key = keyOf(j, chord);
							int score = Math.abs(key - minKey);
							if (bestScoreForChord > score) {
								chordIndexResult = chord;
								octaveIndexResult = j;
								bestScoreForChord = score;
							}
						}
			}
			octaveIndex = octaveIndexResult;
			chordIndex = chordIndexResult;
			rangeCenter = keyOf(octaveIndex, chordIndex);
			// With a range, the third velocityOffsets entry is used; for example, keys 48 to 72
			// give octave 0, rangeCenter 60 and baseKey 0.
			int validChord = !hasRange ? chordIndexResult : chordScoreForChord;
			baseKey = offsets[octaveIndex] * 7 + velocityOffsets[validChord];
		}

		public final int keyOf(int octave, int chord) {
			return offsets[octave] * 12 + pitchOffsets[chord];
		}

		public boolean hasProgram() {
			return program >= 0;
		}

		/**
		 * Reuses existing collections and sets the empty markers (program -1, mins 127 above maxes
		 * 0), which the first note-on overwrites.
		 */
		public void resetAll() {
			clearMaps();
			clearLists();
			if (programs != null) programs.clear();
			else programs = new TreeMap<>(Collections.reverseOrder());
			if (events != null) events.clear();
			else events = new ArrayList<>();
			if (noteKeys != null) noteKeys.clear();
			else noteKeys = new TreeSet<>();
			dirty = false;
			trackData = null;
			trackName = null;
			program = -1;
			programCount = 0;
			minTick = minKey = 127;
			maxTick = maxKey = 0;
		}

		public void clearMaps() {
			if (spans != null) spans.clear();
			else spans = new TreeMap<>();
			if (spanMap != null) spanMap.clear();
			else spanMap = new TreeMap<>();
		}

		public void clearLists() {
			if (segments != null) segments.clear();
			else segments = new ArrayList<>();
			if (beams != null) beams.clear();
			else beams = new ArrayList<>();
			if (runs != null) runs.clear();
			else runs = new ArrayList<>();
		}
	}

	/**
	 * start holds the value packed in addEvent; beginTick and endTick are the grid-snapped bounds
	 * set by rebuildTempoMap.
	 */
	public static class Span {
		public int beginTick, endTick;
		public final int start;

		public Span(int start) {
			this.start = start;
		}
	}

	public static class Segment {
		public int octave, chord, tickData, startTick, startKey, startValue, endTick, kind, mark;
		public Beam beam;
		public Run run;

		/**
		 * Arguments are stored by position: the first as tickData (callers pass the span key), the
		 * second as startTick, the third as startKey (the start bar), the fourth as startValue
		 * (the start beat), the sixth as endTick, the ninth as kind (leftover ticks at the end)
		 * and the tenth as mark (the piece code). The fifth, seventh and eighth are not stored.
		 */
		public Segment(int tickData, int startTicks, int startKey, int chord, int beats, int ends, int endKey, int endKeyCount, int velocity, int asc) {
			this.tickData = tickData;
			startTick = startTicks;
			this.startKey = startKey;
			startValue = chord;
			endTick = ends;
			kind = velocity;
			mark = asc;
			beam = null;
			run = null;
		}
	}

	/**
	 * Chains consecutive triplet-length segments, seeded from the first one; the value bounds
	 * cover tickData & 127 and the length bounds cover segment lengths in ticks.
	 */
	public static class Run {
		public int runStart, runEnd;
		public Segment firstSegment, lastSegment;
		public int maxValue, minValue, maxLength, minLength, count;

		public Run(Segment initialSegment) {
			firstSegment = initialSegment;
			lastSegment = initialSegment;
			minValue = maxValue = initialSegment.tickData & 127;
			minLength = maxLength = initialSegment.endTick - initialSegment.startTick;
			count = 1;
		}
	}

	/**
	 * Chains consecutive short segments in the same way as Run, without outer bounds.
	 */
	public static class Beam {
		public Segment first, last;
		public int maxValue, minValue, maxLength, minLength, count;

		public Beam(Segment initialSegment) {
			first = initialSegment;
			last = initialSegment;
			minValue = maxValue = initialSegment.tickData & 127;
			minLength = maxLength = initialSegment.endTick - initialSegment.startTick;
			count = 1;
		}
	}

	/**
	 * index is the event position << 7 | data1, and its low 7 bits are the kind that isActive (88)
	 * and tempoAt (81) test. getScale gives ticks per beat as bar length over beats per bar; for
	 * the base mark at tempo 120, that is 480 / 4 = 120.
	 */
	public static class TempoMark {
		public int packedStart;
		public int packedBase;
		public double ratio;
		public int value;
		public int keySignature;
		public int packedScale;
		public final int index;

		public TempoMark(int index) {
			this.index = index;
		}

		public int getMeasure() {
			return packedBase >> 7;
		}

		public double getScale() {
			return ratio / (packedScale >> 16);
		}

		public int getDenominator() {
			return packedScale >> 16;
		}

		public int getStartTick() {
			return packedStart >> 14;
		}

		public int getKind() {
			return index & 127;
		}

		public int getBeatOffset() {
			return packedStart & 16383;
		}

		public boolean isActive() {
			return getKind() == 88;
		}
	}
}
