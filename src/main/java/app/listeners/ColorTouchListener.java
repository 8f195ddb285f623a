package app.listeners;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.ui.UiHelper;

import brabelio.midimuse.MyRender;
import brabelio.midimuse.R;
import brabelio.midimuse.SettingsFragment;

import java.util.Objects;

/**
 * Plays a note while a key label is held. Down turns the label gold and starts the note; up or
 * cancel restores the colour and ends it.
 */
public final class ColorTouchListener
    implements View.OnTouchListener
{
    public final SettingsFragment midiControl;
    public final TextView label;
    public final int index;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        final SettingsFragment fragment = midiControl;
        final TextView messageLabel = label;
        final int slotIndex = index;
        Objects.requireNonNull(fragment);

        // lastLaunch is refreshed on every touch event, moves included.
        SettingsFragment.lastLaunch = SystemClock.elapsedRealtime();
        final int iChannel = MyRender.currentChannel();
        // Octave offset in semitones: octaves[1] of 1 gives 0, and 3 gives 24.
        final int iOctaveFix = 12 * (SettingsFragment.octaves[1] - 1);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            UiHelper.focusAndHideKeyboard(fragment.secondLayout);
            messageLabel.setBackgroundColor(fragment.app.
                    getColor(R.color.colorGold));
            MyRender.noteOn(1, iChannel,
                    SettingsFragment.noteNumber(slotIndex, iOctaveFix));
        }
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            messageLabel.setBackgroundColor(SettingsFragment.darkThreeColor);
            MyRender.noteOff(1, iChannel,
                    SettingsFragment.noteNumber(slotIndex, iOctaveFix),
                    true);
        }

        // Returning true keeps the rest of the gesture, including the up or cancel event, coming to
        // this listener.
        return true;
    }

    public ColorTouchListener(SettingsFragment controller, TextView optionLabel, int position) {
        midiControl = controller;
        label = optionLabel;
        index = position;
    }
}
