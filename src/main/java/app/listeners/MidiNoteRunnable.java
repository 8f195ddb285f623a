/*
 * A Runnable that sends one MIDI message for the stored note through MyMusic.sendMidi, using
 * SettingsFragment.entryCount and fixed values around it.
 */
package app.listeners;

import brabelio.midimuse.MyMusic;
import brabelio.midimuse.SettingsFragment;

public final class MidiNoteRunnable implements Runnable {

    public final int note;

    public MidiNoteRunnable(final int channel, final int note) {
        this.note = note;
    }

    @Override
    public final void run() {
        MyMusic.sendMidi(-1, SettingsFragment.entryCount, 128, note, 0);
    }
}
