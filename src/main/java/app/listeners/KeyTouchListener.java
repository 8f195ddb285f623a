/*
 * Turns touches on one on-screen key into MIDI events sent through MyRender on the active channel.
 * A press records the tick and wall-clock time for the note, then sends a program change and a
 * note on. A release or cancel turns the held time into ticks, sends note off at the end tick,
 * then advances the renderer and rebuilds the tempo map. Timing is kept per note in MyRender's
 * static arrays, so a note's down must come before its up.
 */
package app.listeners;

import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.ui.UiHelper;

import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyRender;
import brabelio.midimuse.R;
import brabelio.midimuse.SettingsFragment;

/**
 * Touch handler for one on-screen key. Press sends program change and note on, and release or
 * cancel sends note off.
 */
public final class KeyTouchListener implements View.OnTouchListener {

    public final MyRender renderer;
    public final SettingsFragment settings;
    public final int index;

    public KeyTouchListener(MyRender renderer, SettingsFragment settings, int index) {
        this.renderer = renderer;
        this.settings = settings;
        this.index = index;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MyRender r = renderer;
        SettingsFragment main = settings;
        int keyIndex = index;


        // Channel 0 sends nothing. Release shows a warning and runs ScreenLayoutTask 2000 ms
        // later, and every action is consumed.
        if (MyRender.activeChannel == 0) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                r.app.showMessage(
                        4,
                        20,
                        UiHelper.resources.getString(R.string.cannot_insert),
                        0.375f,
                        true);


                new Handler().postDelayed(new ScreenLayoutTask(r, main), 2000);
            }
            return true;
        }


        // activeChannel counts from 1 here, so activeChannel 3 sends on MIDI channel 2.
        final int channel = MyRender.activeChannel - 1;
        // For example, keyBase 48 and key 3 give note 51, or 44 when bassMode is set.
        int note = MyRender.baseNote - (MidiSong.bassMode ? 7 : 0) + keyIndex;

        final long now = SystemClock.elapsedRealtime();
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            MyRender.noteTicks[note] = MyRender.currentTick;
            MyRender.pressTimes[note] = now;

            // The tick goes into the upper 32 bits of the event time.
            long headTick = ((long) MyRender.noteTicks[note]) << 32;

            // Program change is status 0xC0 | channel with the instrument in the next byte, e.g.
            // instrument 5 on channel 2 gives 0x5C2.
            int code = MyRender.instrument << 8 | 0xc0 | channel;
            MidiEvent header = new MidiEvent(headTick, code, null);
            r.sendEvent(0, header, true);

            // Note on puts the note in bits 8-15 and velocity in bits 16-23, e.g. note 60,
            // velocity 100 on channel 0 gives 0x643C90.
            code = note << 8 | (MyRender.velocity << 16);
            code = (code | 0x90 | channel);
            header = new MidiEvent(headTick, code, null);
            r.sendEvent(0, header, true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {

            long startTick = MyRender.noteTicks[note];
            long newTick = now - MyRender.pressTimes[note];
            MidiSong song = MidiSong.currentSong;

            // convert the press duration into ticks at the current tempo
            newTick *= 1000L;
            int tempoDivision = song.tempoAt(MyRender.noteTicks[note]);
            // For example, 500 ms held becomes 500000, and with song.tempo 480 and tempoAt 500000
            // that adds 480 ticks.
            newTick = newTick * song.tempo / tempoDivision + startTick;
            MyRender.noteTicks[note] = (int) newTick;

            newTick = (((long) MyRender.noteTicks[note])) << 32;

            // Note off sets no velocity byte.
            int code = note << 8 | 0x80 | channel;
            MidiEvent footer = new MidiEvent(newTick, code, null);
            r.sendEvent(0, footer, true);

            r.advanceTo(MyRender.noteTicks[note]);

            MidiSong.currentSong.rebuildTempoMap();
        }

        // Returning false lets the view's own touch handling run as well.
        return false;
    }
}
