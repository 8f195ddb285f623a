// Stand-in for the native soundfont synthesizer and MIDI driver behind brabelio.midimuse.MyMusic.
// It makes no sound: it keeps every message and effect setting it is sent (readable by tests),
// names presets from the General MIDI bank, and renders a song to a 16-bit PCM WAV file as plain
// sine tones whose length follows the song.
package synth;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Synthesizer {

    /** One message as sent: time in ms, status byte with channel, data bytes (data2 -1 = none). */
    public static final class Message {
        public final long time;
        public final int status, data1, data2;

        public Message(long time, int status, int data1, int data2) {
            this.time = time;
            this.status = status;
            this.data1 = data1;
            this.data2 = data2;
        }

        @Override
        public String toString() {
            return time + ":" + Integer.toHexString(status) + " " + data1 + " " + data2;
        }
    }

    public static final int SAMPLE_RATE = 22050;

    private static final String[] GM_NAMES = {
            "Acoustic Grand Piano", "Bright Acoustic Piano", "Electric Grand Piano", "Honky-tonk Piano",
            "Electric Piano 1", "Electric Piano 2", "Harpsichord", "Clavinet",
            "Celesta", "Glockenspiel", "Music Box", "Vibraphone", "Marimba", "Xylophone", "Tubular Bells", "Dulcimer",
            "Drawbar Organ", "Percussive Organ", "Rock Organ", "Church Organ", "Reed Organ", "Accordion", "Harmonica",
            "Tango Accordion",
            "Acoustic Guitar (nylon)", "Acoustic Guitar (steel)", "Electric Guitar (jazz)", "Electric Guitar (clean)",
            "Electric Guitar (muted)", "Overdriven Guitar", "Distortion Guitar", "Guitar Harmonics",
            "Acoustic Bass", "Electric Bass (finger)", "Electric Bass (pick)", "Fretless Bass", "Slap Bass 1",
            "Slap Bass 2", "Synth Bass 1", "Synth Bass 2",
            "Violin", "Viola", "Cello", "Contrabass", "Tremolo Strings", "Pizzicato Strings", "Orchestral Harp",
            "Timpani",
            "String Ensemble 1", "String Ensemble 2", "Synth Strings 1", "Synth Strings 2", "Choir Aahs", "Voice Oohs",
            "Synth Voice", "Orchestra Hit",
            "Trumpet", "Trombone", "Tuba", "Muted Trumpet", "French Horn", "Brass Section", "Synth Brass 1",
            "Synth Brass 2",
            "Soprano Sax", "Alto Sax", "Tenor Sax", "Baritone Sax", "Oboe", "English Horn", "Bassoon", "Clarinet",
            "Piccolo", "Flute", "Recorder", "Pan Flute", "Blown Bottle", "Shakuhachi", "Whistle", "Ocarina",
            "Lead 1 (square)", "Lead 2 (sawtooth)", "Lead 3 (calliope)", "Lead 4 (chiff)", "Lead 5 (charang)",
            "Lead 6 (voice)", "Lead 7 (fifths)", "Lead 8 (bass + lead)",
            "Pad 1 (new age)", "Pad 2 (warm)", "Pad 3 (polysynth)", "Pad 4 (choir)", "Pad 5 (bowed)",
            "Pad 6 (metallic)", "Pad 7 (halo)", "Pad 8 (sweep)",
            "FX 1 (rain)", "FX 2 (soundtrack)", "FX 3 (crystal)", "FX 4 (atmosphere)", "FX 5 (brightness)",
            "FX 6 (goblins)", "FX 7 (echoes)", "FX 8 (sci-fi)",
            "Sitar", "Banjo", "Shamisen", "Koto", "Kalimba", "Bagpipe", "Fiddle", "Shanai",
            "Tinkle Bell", "Agogo", "Steel Drums", "Woodblock", "Taiko Drum", "Melodic Tom", "Synth Drum",
            "Reverse Cymbal",
            "Guitar Fret Noise", "Breath Noise", "Seashore", "Bird Tweet", "Telephone Ring", "Helicopter", "Applause",
            "Gunshot"},
            DRUM_KITS = {"Standard Kit", "Room Kit", "Power Kit", "Electronic Kit", "TR-808 Kit", "Jazz Kit",
                    "Brush Kit"};

    public final List<Message> messages = Collections.synchronizedList(new ArrayList<>());
    private final List<Message> rendered = Collections.synchronizedList(new ArrayList<>());
    public final List<String> soundFonts = new ArrayList<>();
    public int reverb = -1, chorus = -1, volume = 100;
    public boolean open;

    public void open() {
        open = true;
    }

    public void close() {
        open = false;
    }

    public void loadSoundFont(String path) {
        soundFonts.add(path);
    }

    public void unloadSoundFonts() {
        soundFonts.clear();
    }

    /** Preset name: programs 0..127 are the melodic bank, 128 and up the drum kits. */
    public String presetName(int program) {
        return program < 128 ? GM_NAMES[program] : DRUM_KITS[program - 128];
    }

    /** A live message. */
    public void send(int status, int data1, int data2) {
        messages.add(new Message(System.currentTimeMillis(), status, data1, data2));
    }

    /** A message of a render, time in ms from the start of the song. */
    public void render(long time, int status, int data1, int data2) {
        rendered.add(new Message(time, status, data1, data2));
    }

    public boolean setReverb(int type) {
        reverb = type;
        return true;
    }

    public boolean setChorus(int type) {
        chorus = type;
        return true;
    }

    public void setVolume(int percent) {
        volume = percent;
    }

    /**
     * Writes the rendered messages as a mono 16-bit WAV of lengthMs, one sine per note (channel 10
     * stays silent), and clears them.
     */
    public void writeWav(OutputStream out, long lengthMs) throws IOException {
        int samples = (int) (lengthMs * SAMPLE_RATE / 1000);
        float[] mix = new float[samples];
        List<Message> list;
        synchronized (rendered) {
            list = new ArrayList<>(rendered);
            rendered.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            Message on = list.get(i);
            if ((on.status & 0xF0) != 0x90 || on.data2 <= 0 || (on.status & 0x0F) == 9)
                continue;
            long end = lengthMs;
            for (int j = i + 1; j < list.size(); j++) {
                Message off = list.get(j);
                if ((off.status & 0x0F) == (on.status & 0x0F) && off.data1 == on.data1
                        && ((off.status & 0xF0) == 0x80 || (off.status & 0xF0) == 0x90 && off.data2 == 0)) {
                    end = off.time;
                    break;
                }
            }
            double step = 2 * Math.PI * 440.0 * Math.pow(2, (on.data1 - 69) / 12.0) / SAMPLE_RATE;
            float amp = on.data2 / 127f * 0.15f * volume / 100f;
            int from = (int) (on.time * SAMPLE_RATE / 1000), to = (int) Math.min(samples, end * SAMPLE_RATE / 1000);
            for (int s = Math.max(0, from); s < to; s++)
                mix[s] += amp * (float) Math.sin(step * (s - from));
        }
        DataOutputStream data = new DataOutputStream(out);
        data.writeBytes("RIFF");
        data.writeInt(Integer.reverseBytes(36 + samples * 2));
        data.writeBytes("WAVEfmt ");
        data.writeInt(Integer.reverseBytes(16));
        data.writeShort(Short.reverseBytes((short) 1));         // PCM
        data.writeShort(Short.reverseBytes((short) 1));         // mono
        data.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        data.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));   // bytes per second
        data.writeShort(Short.reverseBytes((short) 2));         // block align
        data.writeShort(Short.reverseBytes((short) 16));        // bits per sample
        data.writeBytes("data");
        data.writeInt(Integer.reverseBytes(samples * 2));
        byte[] buffer = new byte[samples * 2];
        for (int s = 0; s < samples; s++) {
            int v = Math.round(Math.max(-1f, Math.min(1f, mix[s])) * 32767);
            buffer[2 * s] = (byte) v;
            buffer[2 * s + 1] = (byte) (v >> 8);
        }
        data.write(buffer);
        data.flush();
    }
}
