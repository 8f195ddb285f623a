/*
 * Builds Standard MIDI File bytes for the tests, writes them to temporary files for the app to
 * open, and lists the notes of the song the app then holds. track() gives the event bytes closed
 * by an end-of-track event, file() wraps them in a header chunk and one chunk header per track,
 * and write() puts the result on disk. notes() reads MidiSong.mergedSong, so it reflects a file
 * only after a successful open.
 */
package brabelio.midimuse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.listeners.MidiEvent;

/** Standard MIDI Files as the tests write them, and the notes of a loaded song. */
final class MidiBytes {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private MidiBytes() {
    }

    /**
     * Division 480, three tracks: a tempo track (4/4, 120 BPM, 240 BPM from tick 960), C4 E4 G4 on
     * channel 1 with program 0, and A3 on channel 2 with program 40 ended by a note on of velocity 0.
     * The song lasts 1920 ticks: 1000 ms at 120 BPM and 500 ms at 240 BPM.
     */
    static byte[] song() {
        return file(1, 480,
                track(0x00, 0xFF, 0x58, 0x04, 0x04, 0x02, 0x18, 0x08,
                        0x00, 0xFF, 0x51, 0x03, 0x07, 0xA1, 0x20,
                        0x87, 0x40, 0xFF, 0x51, 0x03, 0x03, 0xD0, 0x90,
                        0x87, 0x40),
                track(0x00, 0xC0, 0x00,
                        0x00, 0x90, 0x3C, 0x64, 0x83, 0x60, 0x80, 0x3C, 0x40,
                        0x00, 0x90, 0x40, 0x64, 0x83, 0x60, 0x80, 0x40, 0x40,
                        0x00, 0x90, 0x43, 0x64, 0x87, 0x40, 0x80, 0x43, 0x40,
                        0x00),
                track(0x00, 0xC1, 0x28,
                        0x00, 0x91, 0x39, 0x50, 0x87, 0x40, 0x91, 0x39, 0x00,
                        0x87, 0x40));
    }

    /** One track, format 0: a tempo and two notes on channel 1. */
    static byte[] oneTrackSong() {
        return file(0, 96,
                track(0x00, 0xFF, 0x51, 0x03, 0x07, 0xA1, 0x20,
                        0x00, 0x90, 0x3C, 0x64, 0x60, 0x80, 0x3C, 0x40,
                        0x00, 0x90, 0x3E, 0x64, 0x60, 0x80, 0x3E, 0x40,
                        0x00));
    }

    /** A tempo track and nothing else: a song without notes or channels. */
    static byte[] silentSong() {
        return file(0, 480, track(0x00, 0xFF, 0x51, 0x03, 0x07, 0xA1, 0x20, 0x83, 0x60));
    }

    /** A track chunk of the given events (each with its delta), closed by an end of track. */
    static byte[] track(int... events) {
        // Returns the event bytes without a chunk header, which file() adds. Each int is written
        // as its low byte, so callers pass deltas already in variable-length form. With no events,
        // the track holds just the end marker.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b : events)
            out.write(b);
        out.write(0xFF);
        out.write(0x2F);
        out.write(0x00);
        return out.toByteArray();
    }

    static byte[] file(int format, int division, byte[]... tracks) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The header length is always 6. Format and track count each get one byte, and the
        // division is split big-endian, so 480 becomes 0x01 0xE0.
        out.writeBytes(new byte[]{'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, (byte) format, 0, (byte) tracks.length,
                (byte) (division >> 8), (byte) division});
        for (byte[] t : tracks) {
            // Only the low 16 bits of the length are written and the upper two bytes are always
            // zero, so a track must stay under 65536 bytes.
            out.writeBytes(new byte[]{'M', 'T', 'r', 'k', 0, 0, (byte) (t.length >> 8), (byte) t.length});
            out.writeBytes(t);
        }
        return out.toByteArray();
    }

    static File write(byte[] content) throws IOException {
        // Each call makes a new temporary file that nothing here deletes.
        File file = File.createTempFile("song", ".mid");
        Files.write(file.toPath(), content);
        return file;
    }

    /** The notes of the loaded song by channel, as "tick status note velocity". */
    static List<String> notes() {
        List<String> notes = new ArrayList<>();
        for (MidiSong.Track track : MidiSong.mergedSong.tracks)
            for (MidiEvent ev : track.events)
                if (ev.isNote())
                    notes.add(ev.getTick() + " " + Integer.toHexString(ev.code & 0xFF) + " " + ev.getData1() + " "
                            + ev.getData2());
        return notes;
    }
}
