/*
 * Loads soundfonts and MIDI files from pack folders, parses a Standard MIDI File into MidiEvents,
 * spreads them over three MidiSong views, and plays or renders them on a background thread.
 * Reading takes two steps in order: openMidiFile or openMidiData fills fileEvents through the
 * shared cursor fileBytes, readPos and trackEnd. Then loadMidiData sorts the events, computes
 * their millisecond times and publishes songEvents, songTimes and songLength. startMidiPlay
 * captures those lists for play, and the static playThread field both identifies and cancels the
 * running thread. All state is static; the constructor only records dataDir.
 */
package brabelio.midimuse;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.listeners.MidiEvent;
import app.listeners.PlayerController;

import synth.Synthesizer;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Reads and writes Standard MIDI Files, fills the songs from a loaded file, and drives the
 * synthesizer: live messages, effects, the instrument mapping, and playback or rendering of the
 * loaded file with the selected tracks or channels.
 */
public class MyMusic {

    /**
     * busy is true only while a WAV render runs: startMidiPlay sets it and play clears it after
     * writing.
     */
    public static volatile boolean busy, shutDown, locked, tracksEdited;
    public static volatile boolean assetsEnabled = true;                // assets still being prepared
    public static volatile boolean freshStart = true;                   // synthesizer not running yet
    public static String logTag = "midi_log";
    public static final Map<Integer, ArrayList<Byte>> trackData = new TreeMap<>();
    public static String musicDir;                                      // ends with '/'
    public static File dataDir;

    public static final Synthesizer synth = new Synthesizer();
    /**
     * Maps each program to a substitute, identity by default; play uses it only while mappingOn is
     * set, and never for drum-kit program changes.
     */
    public static final int[] mappedInstr = new int[128];
    public static boolean mappingOn;
    /**
     * activeType selects whether inactiveEntries holds file track numbers (0) or channel numbers.
     * speed is a percentage, so 200 halves every wait.
     */
    public static int activeType, speed = 100;
    public static final Set<Integer> inactiveEntries = new HashSet<>();

    // the opened file and the loaded song
    public static byte[] fileBytes;
    /**
     * Read cursor shared by readTrack, next, readData, readVarLength and readInt; trackEnd bounds
     * reads to the current MTrk chunk.
     */
    public static int fileTracks, fileDivision, readPos, trackEnd;
    public static ArrayList<MidiEvent> fileEvents = new ArrayList<>();  // read from the file, not yet loaded
    public static List<MidiEvent> songEvents = new ArrayList<>();       // all tracks, in tick order
    public static long[] songTimes = new long[0];                       // ms of each event
    public static long songLength;

    // playback
    public static volatile Thread playThread;
    /**
     * Song time in ms of the last event play reached, before speed scaling; it is read from other
     * threads by the progress methods.
     */
    public static volatile long playedTime;

    static {
        // Starts as the identity mapping, so enabling mapping before any setMappedInstr changes
        // nothing.
        for (int i = 0; i < 128; i++)
            mappedInstr[i] = i;
    }

    public MyMusic(MyApp app) {
        dataDir = app.getFilesDir();
    }

    /**
     * Loads the soundfonts from the asset pack folders, or from pack0 and pack1 in dataDir when
     * packPaths is null, lists the MIDI files, names the presets and loads the selected song.
     */
    public void load(PlayerController pc, String[] packPaths) {
        if (packPaths == null)
            packPaths = new String[]{new File(dataDir, MidiSong.packNames[0]) + "/",
                    new File(dataDir, MidiSong.packNames[1]) + "/"};
        // Old fonts are dropped first so a reload does not stack them; collectFiles loads each
        // .sf2 or .sf3 it finds before the synthesizer is opened.
        synth.unloadSoundFonts();
        List<File> midiFiles = new ArrayList<>();
        for (String path : packPaths)
            if (path != null)
                collectFiles(new File(path), midiFiles);
        synth.open();
        MidiSong.presetNames = new String[135];
        for (int i = 0; i < MidiSong.presetNames.length; i++)
            MidiSong.presetNames[i] = synth.presetName(i);
        // musicDir defaults to dataDir and becomes the folder of the first MIDI file in the sorted
        // depth-first walk of the packs, in pack order.
        musicDir = dataDir + "/";
        if (!midiFiles.isEmpty())
            musicDir = midiFiles.get(0).getParent() + "/";
        // Only files directly inside musicDir are listed; songs found in other folders are not
        // offered.
        ArrayList<String> names = new ArrayList<>();
        for (File f : midiFiles)
            if ((f.getParent() + "/").equals(musicDir))
                names.add(f.getName());
        PlayerController.fileNames = names.toArray(new String[0]);
        Arrays.sort(PlayerController.fileNames);
        Log.d(logTag, "load: soundfonts = " + synth.soundFonts.size() + " songs = " + names.size() + " in " + musicDir);
        // The flags are cleared only after the fonts and the file list are ready; then the
        // selected song plays.
        assetsEnabled = false;
        freshStart = false;
        shutDown = false;
        pc.playSelectedFile();
    }

    private static void collectFiles(File dir, List<File> midiFiles) {
        // listFiles gives null for a missing or unreadable folder, which ends that branch.
        File[] files = dir.listFiles();
        if (files == null)
            return;
        // Sorting keeps the font load order and the first-found song folder the same across runs.
        Arrays.sort(files);
        for (File f : files) {
            // Lower-casing makes the extension check case-insensitive, so SONG.MID counts.
            String name = f.getName().toLowerCase();
            if (f.isDirectory())
                collectFiles(f, midiFiles);
            else if (name.endsWith(".sf2") || name.endsWith(".sf3"))
                synth.loadSoundFont(f.getPath());
            else if (name.endsWith(".mid") || name.endsWith(".midi") || name.endsWith(".kar"))
                midiFiles.add(f);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Standard MIDI File reading

    /**
     * Reads the whole file from fd, which this method owns and closes, and returns its track count
     * << 16 | division, or 0 when it is no MIDI file or a track is damaged.
     */
    public static int openMidiFile(int fd) {
        // adoptFd makes pfd own fd, and the finally block closes it on every path. This includes
        // the EOFException from a damaged track, which, as an IOException, returns 0.
        ParcelFileDescriptor pfd = ParcelFileDescriptor.adoptFd(fd);
        try (InputStream in = new FileInputStream(pfd.getFileDescriptor())) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The whole file is buffered first, since openMidiData indexes the bytes directly.
            for (int n; (n = in.read(buffer)) > 0; )
                bytes.write(buffer, 0, n);
            return openMidiData(bytes.toByteArray());
        } catch (IOException e) {
            Log.e(logTag, "openMidiFile: " + e.getMessage());
            return 0;
        } finally {
            closeFd(pfd);
        }
    }

    /** Checks the MThd header and reads the tracks for loadMidiData; a damaged track throws. */
    static int openMidiData(byte[] bytes) throws EOFException {
        // fileEvents is replaced before the header check, so a rejected file leaves no events for
        // loadMidiData.
        fileBytes = bytes;
        fileEvents = new ArrayList<>();
        if (bytes.length < 14 || readInt(0) != 0x4d546864)
            return fileTracks = fileDivision = 0;
        // Bytes 10-11 hold the track count and bytes 12-13 the division; the short cast keeps
        // SMPTE divisions negative, so 0xE728 becomes -6360.
        fileTracks = (bytes[10] & 0xFF) << 8 | bytes[11] & 0xFF;
        fileDivision = (short) ((bytes[12] & 0xFF) << 8 | bytes[13] & 0xFF);
        // Skips the header chunk by its stated length, normally 6, which puts readPos at 14.
        readPos = 8 + readInt(4);
        // Stops at the first missing track, but fileTracks keeps the header's count.
        for (int t = 0; t < fileTracks && readTrack(t, fileEvents); t++)
            ;
        fileBytes = null;
        // 2 tracks at 480 ticks give 0x201E0; the mask keeps a negative division out of the count
        // bits.
        return fileTracks << 16 | fileDivision & 0xFFFF;
    }

    /**
     * Hands each event read from the opened file to the songs: fileTrackSong by file
     * track, currentSong and mergedSong by channel (slot 0 holds meta and system events,
     * slot 1 + c channel c). Event times carry the file track in their low 32 bits.
     */
    public static boolean loadMidiData() {
        ArrayList<MidiEvent> events = fileEvents;
        // stable, so events of one tick keep their track order
        events.sort((a, b) -> Integer.compare(a.getTick(), b.getTick()));

        // ms of each event from the tempo map; negative divisions are SMPTE frames, and the
        // song's ticks per quarter stand for the others (120 for a zero division)
        MidiSong song = MidiSong.currentSong;
        long[] times = new long[events.size()];
        double ms = 0.0, usPerQ = 500000.0;
        // For SMPTE, the high byte is minus the frame rate and the low byte is ticks per frame:
        // -6360 gives 25 frames of 40 ticks, so 1 ms per tick.
        int lastTick = 0, frames = -(fileDivision >> 8);
        double msPerTick = fileDivision < 0 ? 1000.0 / ((frames == 29 ? 29.97 : frames) * (fileDivision & 0xFF)) : 0.0;
        boolean lyrics = false;
        for (int i = 0; i < events.size(); i++) {
            MidiEvent ev = events.get(i);
            int tick = ev.getTick();
            // Each gap is timed at the tempo in force before this event, so a tempo change affects
            // only later events: with song.tempo 480 and 500000 us per quarter, 480 ticks add 500
            // ms.
            ms += fileDivision < 0 ? (tick - lastTick) * msPerTick : (tick - lastTick) * usPerQ / (song.tempo * 1000.0);
            lastTick = tick;
            times[i] = Math.round(ms);
            // Tempo events are ignored for SMPTE files, whose ticks have a fixed length.
            if (ev.isTempo() && fileDivision > 0)
                usPerQ = ev.getTempo();
            // Any lyric meta event sets PlayerController.lyricsShown.
            lyrics |= ev.isType(0x05FF);
        }

        // The other two songs take currentSong's tempo and mode and rebuild their time base before
        // any event is added.
        for (MidiSong other : new MidiSong[]{MidiSong.fileTrackSong, MidiSong.mergedSong}) {
            other.tempo = song.tempo;
            other.mode = song.mode;
            other.setTimeBase(song.tempo);
        }
        for (MidiEvent ev : events) {
            // slot is 0 for status 0xF0 and above, else channel + 1, so 0x93 goes to slot 4.
            int status = ev.code & 0xFF, slot = status < 0xF0 ? (status & 0x0F) + 1 : 0;
            // (int) ev.time is the low word, the file track number; end-of-track markers reach
            // only this song.
            MidiSong.fileTrackSong.addEvent((int) ev.time, ev.getData1(), copy(ev), true);
            if (ev.isType(0x2FFF))
                continue;
            // Each song gets its own copy, so changing one event object leaves the other songs
            // alone; the data arrays are shared.
            song.addEvent(slot, ev.getData1(), copy(ev), true);
            MidiSong.mergedSong.addEvent(slot, ev.getData1(), copy(ev), true);
        }
        // The sorted list itself becomes songEvents, end markers included.
        songEvents = events;
        songTimes = times;
        // The last event's time, or 0 for an empty file.
        songLength = times.length > 0 ? times[times.length - 1] : 0;
        PlayerController.lyricsShown = lyrics;
        return !events.isEmpty();
    }

    private static MidiEvent copy(MidiEvent ev) {
        MidiEvent c = new MidiEvent(ev.time, ev.code, ev.data);
        c.delta = ev.delta;
        return c;
    }

    /** Reads the next MTrk chunk into events; false when there is none. */
    private static boolean readTrack(int track, ArrayList<MidiEvent> events) throws EOFException {
        byte[] b = fileBytes;
        // length -1 means no MTrk was found; chunks of other kinds are skipped by their length.
        int length = -1;
        while (readPos + 8 <= b.length) {
            int id = readInt(readPos);
            length = readInt(readPos + 4);
            readPos += 8;
            if (id == 0x4d54726b)
                break;
            // skips chunks of other kinds
            readPos += length;
            length = -1;
        }
        if (length < 0)
            return false;
        // The long sum keeps a huge stated length from overflowing, and clamping to the file lets
        // a truncated last track read what is there.
        trackEnd = (int) Math.min((long) readPos + length, b.length);
        // tick accumulates deltas into absolute ticks; running holds the last channel status, with
        // 0 meaning none yet.
        int tick = 0, running = 0;
        while (readPos < trackEnd) {
            int delta = readVarLength();
            tick += delta;
            int status = next(), code;
            byte[] data = null;
            if (status < 0x80) {
                // running status: the byte read is the first data byte
                if (running == 0)
                    break;
                // A data byte before any status ends the track early, still counted as read.
                // Otherwise the last status is reused, and readPos steps back so the byte is read
                // again as data1.
                status = running;
                readPos--;
            }
            if (status == 0xFF) {
                // The meta type is kept to 7 bits so getData1 reads it back unchanged.
                int type = next() & 0x7F;
                data = readData();
                code = 0xFF | type << 8;
            } else if (status == 0xF0 || status == 0xF7) {
                data = readData();
                // System exclusive events keep the status alone as code and leave running status
                // untouched.
                code = status;
            } else {
                running = status;
                // 0xC0 and 0xD0 statuses carry one data byte, the others two, each masked to 7
                // bits.
                int d1 = next() & 0x7F, d2 = (status & 0xE0) == 0xC0 ? 0 : next() & 0x7F;
                code = status | d1 << 8 | d2 << 16;
                // a program change on channel 10 selects a drum kit
                if ((status & 0xF0) == 0xC0 && (status & 0x0F) == 9)
                    code |= 0x8000;
            }
            // Track 2 at tick 960 gives 960 << 32 | 2.
            MidiEvent ev = new MidiEvent((long) tick << 32 | track, code, data);
            ev.delta = delta;
            events.add(ev);
            // Stops at end of track even if bytes remain; readPos then jumps to trackEnd, past
            // them.
            if (code == 0x2FFF)
                break;
        }
        readPos = trackEnd;
        return true;
    }

    /** The next byte of the track; a read past the track's end fails. */
    private static int next() throws EOFException {
        // trackEnd, not the file length, bounds every read, so one track never reads into the next
        // chunk.
        if (readPos >= trackEnd)
            throw new EOFException("track data ends early");
        return fileBytes[readPos++] & 0xFF;
    }

    private static byte[] readData() throws EOFException {
        int length = readVarLength();
        // A declared length beyond the rest of the track throws instead of copying across the
        // boundary.
        if (length > trackEnd - readPos)
            throw new EOFException("data past the track's end");
        readPos += length;
        return Arrays.copyOfRange(fileBytes, readPos - length, readPos);
    }

    private static int readVarLength() throws EOFException {
        int value = 0, b;
        do {
            b = next();
            // Big-endian 7-bit groups continue while the high bit is set: 0x81 0x48 gives 200.
            value = value << 7 | b & 0x7F;
        } while ((b & 0x80) != 0);
        return value;
    }

    private static int readInt(int pos) {
        byte[] b = fileBytes;
        // No bounds check here; readTrack and openMidiData check the remaining length before
        // calling.
        return (b[pos] & 0xFF) << 24 | (b[pos + 1] & 0xFF) << 16 | (b[pos + 2] & 0xFF) << 8 | b[pos + 3] & 0xFF;
    }

    /** Length of the loaded song in ms. */
    public static long getMidiDuration() {
        return songLength;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Standard MIDI File writing

    /**
     * Appends ev to out as delta time from state, the tick of the track's last written event, then
     * status and data, and returns the tick of ev as the track's new state. Counting from state
     * rather than prevTime keeps the delta right after skipped events, and gives the end marker
     * that MidiTrackSaver adds at its track's last time a delta of 0.
     */
    public static int writeEvent(int prevTime, int state, MidiEvent ev, ArrayList<Byte> out) {
        byte[] length = new byte[4];
        // With state 480 and ev at tick 960, the delta of 480 is written as 0x83 0x60.
        int n = toVarLength(ev.getTick() - state, length);
        while (--n >= 0)
            out.add(length[n]);
        // Only the low byte of code is written as status, so the drum flag in bit 15 never reaches
        // the file.
        int status = ev.code & 0xFF;
        out.add((byte) status);
        // Meta events add their type byte, then meta and system exclusive events add a length and
        // the payload, which is empty when data is null.
        if (status == 0xFF || status == 0xF0 || status == 0xF7) {
            if (status == 0xFF)
                out.add((byte) ev.getData1());
            byte[] data = ev.data != null ? ev.data : new byte[0];
            n = toVarLength(data.length, length);
            while (--n >= 0)
                out.add(length[n]);
            for (byte b : data)
                out.add(b);
        } else {
            out.add((byte) ev.getData1());
            // 0xC0 and 0xD0 messages get one data byte, matching readTrack.
            if ((status & 0xE0) != 0xC0)
                out.add((byte) ev.getData2());
        }
        return ev.getTick();
    }

    /**
     * Stores value as a variable-length quantity in out, least significant group first: the caller
     * writes out[n - 1] down to out[0]. Returns n; 200 gives out = {0x48, 0x81} and 2.
     */
    public static int toVarLength(int value, byte[] out) {
        int n = 0;
        out[n++] = (byte) (value & 0x7F);
        // The unsigned shift always reaches zero; a 4-byte out holds values below 2^28, and 0
        // still writes one byte.
        while ((value >>>= 7) != 0)
            out[n++] = (byte) (value & 0x7F | 0x80);
        return n;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // instrument mapping, effects, live messages

    public static int getMappedInstr(int program) {
        // program must be 0 to 127.
        return mappedInstr[program];
    }

    public static void setMappedInstr(int program, int mapped) {
        mappedInstr[program] = mapped;
    }

    public static void enableMappedInstr(boolean enabled) {
        mappingOn = enabled;
    }

    public static boolean setMidiReverb(int type) {
        return synth.setReverb(type);
    }

    public static boolean setMidiChorus(int type) {
        return synth.setChorus(type);
    }

    public static void setMidiVolume(boolean gameStage, int vol) {
        synth.setVolume(vol);
    }

    /** Playback speed in percent, 100 being the song's own tempo. */
    public static void setMidiSpeed(int percent) {
        // play scales every wait and render time by 100 / speed, so 50 doubles them.
        speed = percent;
    }

    /** 0 selects whole file tracks for playback, anything else channels; all start active. */
    public static void SetActiveType(int type) {
        activeType = type;
        inactiveEntries.clear();
    }

    /** Mutes file track or channel i, as chosen by SetActiveType. */
    public static void SetInactiveEntry(int i) {
        // Entries are kept in a set, so muting twice has no further effect.
        inactiveEntries.add(i);
    }

    /** Selects the live instrument entry; each live message names its entry itself (sendMidi). */
    public static void SetActiveEntry(int entry) {
    }

    /**
     * Sends a live message on channel, or on the entry's own channel when channel is negative;
     * data2 -1 makes a two-byte message.
     */
    public static void sendMidi(int channel, int entry, int status, int data1, int data2) {
        // status carries no channel bits; with channel -1 and entry 3, 0x90 becomes 0x93.
        synth.send(status | (channel < 0 ? entry : channel), data1, data2);
    }

    public static void shutdownMidiDriver() {
        synth.close();
        freshStart = true;
    }

    public static void UnloadSoundFont() {
        synth.unloadSoundFonts();
        assetsEnabled = true;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // playback

    /**
     * Plays the loaded song through the synthesizer when fd < 0; otherwise renders it as WAV into
     * fd, which this method owns. Returns false when there is nothing to play.
     */
    public static boolean startMidiPlay(int fd, int outputIndex, int vol) {
        // Any running playback or render is stopped first, so at most one thread is current.
        stopMidiPlay();
        if (songEvents.isEmpty()) {
            // This method owns fd, so it is closed even when nothing plays.
            if (fd >= 0)
                closeFd(fd);
            return false;
        }
        synth.setVolume(vol);
        // Local references keep this thread on these lists even if loadMidiData later assigns new
        // ones.
        final List<MidiEvent> events = songEvents;
        final long[] times = songTimes;
        final boolean render = fd >= 0;
        busy = render;
        playedTime = 0;
        PlayerController.midiFinished = false;
        Thread thread = new Thread(() -> play(events, times, render, fd), render ? "renderMidi" : "playMidi");
        playThread = thread;
        thread.start();
        return true;
    }

    private static void play(List<MidiEvent> events, long[] times, boolean render, int fd) {
        Thread self = Thread.currentThread();
        // clock is the wall time in ms when the next event is due; it grows from the previous
        // target rather than the actual wake-up, so late wake-ups do not add up.
        double clock = System.nanoTime() / 1000000;
        long songTime = 0;
        // The loop runs only while this thread is still playThread, so stopMidiPlay or a newer
        // start ends it at the next event.
        for (int i = 0; i < events.size() && playThread == self; i++) {
            long time = times[i];
            if (!render) {
                // waits for the event at the current speed
                clock += (time - songTime) * 100.0 / speed;
                long wait = Math.round(clock) - System.nanoTime() / 1000000;
                if (wait > 0)
                    try {
                        Thread.sleep(wait);
                    } catch (InterruptedException e) {
                        // An interrupt from stopMidiPlay ends the loop, and the all-notes-off pass
                        // still runs.
                        break;
                    }
            }
            songTime = time;
            // playedTime also advances for skipped and muted events, so progress keeps moving.
            playedTime = time;
            MidiEvent ev = events.get(i);
            int status = ev.code & 0xFF;
            // Meta and system events are not sent to the synthesizer.
            if (status >= 0xF0)
                continue;
            // With activeType 0, the low word of time, the file track, is checked; otherwise the
            // channel nibble is.
            boolean muted = activeType == 0 ? inactiveEntries.contains((int) ev.time)
                    : inactiveEntries.contains(status & 0x0F);
            if (muted)
                continue;
            // -1 as data2 marks the two-byte 0xC0 and 0xD0 messages.
            int data1 = ev.getData1(), data2 = (status & 0xE0) == 0xC0 ? -1 : ev.getData2();
            // Drum-kit program changes, flagged in bit 15, bypass the instrument mapping.
            if ((status & 0xF0) == 0xC0 && (ev.code & 0x8000) == 0 && mappingOn)
                data1 = mappedInstr[data1];
            // Rendering never waits; each event is stamped with its speed-scaled time instead.
            if (render)
                synth.render(time * 100 / speed, status, data1, data2);
            else
                synth.send(status, data1, data2);
        }
        // all notes off
        for (int ch = 0; ch < 16; ch++)
            if (render)
                synth.render(playedTime * 100 / speed, 0xB0 | ch, 123, 0);
            else
                synth.send(0xB0 | ch, 123, 0);
        // After controller 123 is sent on all 16 channels, rendering writes the WAV up to the
        // scaled playedTime. fd is closed even when writing fails, and only then is busy cleared.
        if (render) {
            ParcelFileDescriptor pfd = ParcelFileDescriptor.adoptFd(fd);
            try (FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor())) {
                synth.writeWav(out, playedTime * 100 / speed);
            } catch (IOException e) {
                Log.e(logTag, "renderMidi: " + e.getMessage());
            }
            closeFd(pfd);
            busy = false;
        }
        // Only a thread that is still current marks the song finished, so a stopped thread never
        // overwrites the state of its replacement.
        if (playThread == self) {
            PlayerController.midiFinished = true;
            playThread = null;
        }
    }

    static void closeFd(int fd) {
        // Adopting the raw fd yields a ParcelFileDescriptor that can close it.
        closeFd(ParcelFileDescriptor.adoptFd(fd));
    }

    private static void closeFd(ParcelFileDescriptor pfd) {
        try {
            pfd.close();
        } catch (IOException e) {
            Log.e(logTag, "closeFd: " + e.getMessage());
        }
    }

    public static void stopMidiPlay() {
        Thread thread = playThread;
        // playThread is cleared before the interrupt, so the loop ends even if the interrupt
        // arrives outside sleep.
        playThread = null;
        if (thread != null)
            thread.interrupt();
    }

    public static boolean isMidiPlaying() {
        return playThread != null;
    }

    public static int midiPlayedPercent() {
        // 30000 ms played of 120000 gives 25; an empty song reports 100.
        return songLength > 0 ? (int) (playedTime * 100 / songLength) : 100;
    }

    /** Song time of the last played event in ms, at normal speed. */
    public static long midiPlayedTime() {
        return playedTime;
    }
}
