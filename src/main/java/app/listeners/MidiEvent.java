/*
 * Holds one decoded MIDI event, with helpers that classify it by its packed code and decode tempo
 * and time-signature payloads, plus static formatting of notes, tempos, keys and times for
 * display.
 */
package app.listeners;

import java.util.Locale;

import app.ui.UiHelper;
import brabelio.midimuse.R;

/**
 * One MIDI event. The time holds the tick in its upper 32 bits and, for loaded events, the file
 * track it came from in its lower 32 bits. The code packs status | data1 << 8 | data2 << 16;
 * meta events use 0xFF | type << 8 and keep their payload in data, so 0x51FF is a tempo change
 * and 0x2FFF an end of track. Bit 15 marks a drum kit on a program change.
 */
public final class MidiEvent {

    public long time;
    /**
     * Ticks since the previous event of the same file track, as MyMusic.readTrack reads it.
     */
    public int delta;
    public int code;
    /**
     * Payload of meta and system exclusive events; channel events carry null.
     */
    public byte[] data;

    public static final String[] SHARP_NAMES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"},
            FLAT_NAMES = {"C", "Db", "D", "Eb", "E", "F", "Gb", "G", "Ab", "A", "Bb", "B"};

    public MidiEvent(long time, int code, byte[] data) {
        this.time = time;
        this.code = code;
        this.data = data;
    }

    public MidiEvent(long time, int code) {
        this(time, code, null);
    }

    public int getTick() {
        return (int) (time >> 32);
    }

    /** The first data byte, or the type of a meta event. Bit 15, the drum flag, is left out. */
    public int getData1() {
        return code >> 8 & 0x7F;
    }

    public int getData2() {
        return code >> 16 & 0x7F;
    }

    /** A note on with velocity 0 counts as a note off. */
    public boolean isNoteOn() {
        return (code & 0xF0) == 0x90 && getData2() > 0;
    }

    public boolean isNoteOff() {
        return (code & 0xF0) == 0x80 || (code & 0xF0) == 0x90 && getData2() == 0;
    }

    /**
     * Masking with 0xE0 accepts statuses 0x80 to 0x9F, so note offs and note ons, including
     * velocity 0, are notes, while aftertouch at 0xA0 is not.
     */
    public boolean isNote() {
        return (code & 0xE0) == 0x80;
    }

    /** Compares status and first data byte, e.g. 0x2FFF for end of track. */
    public boolean isType(int type) {
        return (code & 0xFFFF) == type;
    }

    public boolean isTempo() {
        return isType(0x51FF);
    }

    public boolean isTimeSignature() {
        return isType(0x58FF);
    }

    /** Microseconds per quarter note. */
    public int getTempo() {
        // Needs at least three payload bytes, read big-endian; bytes 07 A1 20 give 500000.
        return (data[0] & 0xFF) << 16 | (data[1] & 0xFF) << 8 | data[2] & 0xFF;
    }

    /** Numerator << 16 | denominator, with the real denominator: 6/8 gives 6 << 16 | 8. */
    public int getTimeSignature() {
        // The second payload byte is a power-of-two exponent, expanded with 1 << exponent, so
        // exponent 2 gives 4.
        return (data[0] & 0xFF) << 16 | 1 << (data[1] & 0xFF);
    }

    public static byte[] encodeTempo(int usPerQ) {
        // Inverse of getTempo: keeps the low 24 bits big-endian, so 500000 becomes 07 A1 20.
        return new byte[]{(byte) (usPerQ >> 16), (byte) (usPerQ >> 8), (byte) usPerQ};
    }

    /**
     * Note name with octave, 60 = C4. The key signature index is minor * 15 + sharps + 7, as in
     * MidiSong; keys with flats spell with flats. For example, noteName(7, 61) is "C#4" and
     * noteName(4, 61) is "Db4".
     */
    public static String noteName(int keyIndex, int note) {
        // keyIndex % 15 strips the minor offset and subtracting 7 recovers the sharp count, so
        // index 22, minor with no sharps, spells with sharps.
        String[] names = keyIndex % 15 - 7 < 0 ? FLAT_NAMES : SHARP_NAMES;
        return names[note % 12] + (note / 12 - 1);
    }

    /** Beats per minute of a tempo in microseconds per quarter, e.g. 500000 gives "120 BPM". */
    public static String tempoName(int usPerQ) {
        return String.format(Locale.US, "%d BPM", Math.round(60000000.0 / usPerQ));
    }

    /**
     * Key of sf sharps (negative for flats) in major (mi 0) or minor (mi 1), e.g. "Eb major", from the
     * key list at index mi * 15 + sf + 7.
     */
    public static String keySignatureName(byte sf, int mi) {
        // sf is clamped to -7..7 before indexing, so sf 9 in major reads index 14, the same entry
        // as 7.
        int index = (mi == 0 ? 0 : 15) + Math.max(-7, Math.min(7, sf)) + 7;
        return UiHelper.resources.getStringArray(R.array.array_keys)[index];
    }

    /** Milliseconds as minutes and seconds, e.g. 75000 gives "01:15". */
    public static String formatTime(long ms) {
        long seconds = ms / 1000;
        // Minutes are not wrapped into hours, so 3723000 ms gives "62:03".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
