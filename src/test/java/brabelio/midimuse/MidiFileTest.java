/*
 * Checks that opening a Standard MIDI File fills MidiSong's shared state (track counts, division,
 * per-channel tracks and programs, notes and duration), that a saved song reads back the same, and
 * that malformed input and unwritable targets are refused. Every open goes through open(), which
 * hands the file's Uri to ChannelMapping.openInputFile with the app's render and
 * MidiSong.currentSong. Each open replaces the static song state, so any value to compare must be
 * captured before the next open.
 */
package brabelio.midimuse;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.listeners.MidiEvent;
import app.listeners.PlayerController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MidiFileTest {
    private static boolean open(MyApp app, File file) {
        return ChannelMapping.openInputFile(app, app.render, Uri.fromFile(file), MidiSong.currentSong);
    }

    @Test
    public void openReadsTracksEventsAndDuration() throws Exception {
        MyApp app = AppStart.start();
        assertTrue(open(app, MidiBytes.write(MidiBytes.song())));

        assertEquals(3, MidiSong.trackCount);
        // The field named tempo holds the file's division, 480 here.
        assertEquals(480, MidiSong.currentSong.tempo);
        // by file track: tempo track, then the two note tracks with their end markers
        assertEquals(3, MidiSong.fileTrackSong.tracks.size());
        // The four events are the time signature, two tempo changes and the end of track. The C4
        // E4 G4 track holds a program change, three note pairs and its end, which makes eight.
        assertEquals(4, MidiSong.fileTrackSong.tracks.get(0).events.size());
        assertEquals(8, MidiSong.fileTrackSong.tracks.get(1).events.size());
        // by channel: slot 1 + c holds channel c with its program
        MidiSong.Track first = MidiSong.currentSong.tracks.get(1), second = MidiSong.currentSong.tracks.get(2);
        assertEquals(0, first.program);
        assertEquals(40, second.program);
        assertTrue(MidiSong.usedPrograms[0] && MidiSong.usedPrograms[40]);
        // Channel 1's notes come first because notes() walks the tracks in order. The A3 ends as
        // "91 57 0", so a note on of velocity 0 is kept rather than rewritten as a note off.
        assertEquals(Arrays.asList("0 90 60 100", "480 80 60 64", "480 90 64 100", "960 80 64 64", "960 90 67 100",
                "1920 80 67 64", "0 91 57 80", "960 91 57 0"), MidiBytes.notes());
        // 960 ticks at 120 BPM and 960 at 240 BPM
        assertEquals(1500, MyMusic.getMidiDuration());
        assertEquals(1500, PlayerController.midiDuration);
        assertEquals(1500, MidiSong.currentSong.getDuration(0));
    }

    @Test
    public void tempoMapCountsBeatsPastMidBarMarksAndOnSongsOfFewTracks() throws Exception {
        MyApp app = AppStart.start();
        // 4/4, a tempo change on beat 2 of bar 0, 3/4 from bar 2 (tick 3840)
        assertTrue(open(app, MidiBytes.write(MidiBytes.file(0, 480, MidiBytes.track(
                0x00, 0xFF, 0x58, 0x04, 0x04, 0x02, 0x18, 0x08,
                0x87, 0x40, 0xFF, 0x51, 0x03, 0x07, 0xA1, 0x20,
                0x96, 0x40, 0xFF, 0x58, 0x04, 0x03, 0x02, 0x18, 0x08)))));
        // The assertions expect one count per 480-tick beat from the start: 3840 / 480 = 8, and
        // three beats later 11. Neither the mid-bar tempo mark nor the change to 3/4 shifts the
        // count.
        assertEquals(8, MidiSong.currentSong.measureAt(3840));
        assertEquals(11, MidiSong.currentSong.measureAt(3840 + 3 * 480));

        // a song grown by addEvent to two tracks
        MidiSong grown = new MidiSong(0, true);
        grown.setTimeBase(120);
        // The int packs the status in the low byte, note 60 in the next byte and velocity 100
        // above it. The note off carries 120 in the upper 32 bits of the long and no velocity.
        grown.addEvent(1, 60, new MidiEvent(0L, 100 << 16 | 60 << 8 | 0x90), true);
        grown.addEvent(1, 60, new MidiEvent(120L << 32, 60 << 8 | 0x80), true);
        grown.rebuildEvents();
        assertEquals(2, grown.trackAt(1).events.size());
    }

    @Test
    public void writeFileSavesTheSameNotes() throws Exception {
        MyApp app = AppStart.start();
        MyApp.outputIndex = 0;
        // two data tracks with a tempo track, and one data track with a tempo track
        byte[][] songs = {MidiBytes.song(), MidiBytes.oneTrackSong()};
        int[] trackCounts = {3, 2};
        for (int s = 0; s < songs.length; s++) {
            assertTrue(open(app, MidiBytes.write(songs[s])));
            List<String> notes = MidiBytes.notes();
            // Division and duration are read before the save, because reopening the saved file
            // overwrites the static song.
            int division = MidiSong.currentSong.tempo;
            long duration = MyMusic.getMidiDuration();
            File saved = File.createTempFile("saved", ".mid");
            // The flag is reset first so that one left over from the previous round cannot end the
            // wait before this file is written.
            PlayerController.saveFinished = false;
            assertTrue(app.channelMapping.writeFile(Uri.fromFile(saved)));
            AppStart.waitFor(() -> PlayerController.saveFinished);

            assertTrue(open(app, saved));
            assertEquals(trackCounts[s], MidiSong.trackCount);
            assertEquals(division, MidiSong.currentSong.tempo);
            assertEquals(notes, MidiBytes.notes());
            assertEquals(duration, MyMusic.getMidiDuration());
        }
    }

    @Test
    public void refusesWhatIsNotMidi() throws Exception {
        MyApp app = AppStart.start();
        // no MThd header
        assertFalse(open(app, MidiBytes.write("RIFF....WAVEfmt ".getBytes())));
        // A refused open leaves no tracks counted.
        assertEquals(0, MidiSong.trackCount);
        // a header that promises a track the file does not hold
        byte[] header = Arrays.copyOf(MidiBytes.song(), 14);
        assertFalse(open(app, MidiBytes.write(header)));
        // a track whose last event runs into the next chunk
        assertFalse(open(app, MidiBytes.write(MidiBytes.file(1, 96, MidiBytes.track(0x00, 0x90, 0x3C, 0x64),
                MidiBytes.track()))));
        // a target that cannot be written
        assertFalse(app.channelMapping.writeFile(Uri.fromFile(new File("/nonexistent/dir/out.mid"))));
    }
}
