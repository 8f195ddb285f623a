/*
 * Commits the field's text to MidiSong.blankSong.tempo when the field loses focus, through the
 * same parseInRange call the other numeric fields use.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import brabelio.midimuse.MidiSong;

public final class TicksPerQuarterFocusListener implements View.OnFocusChangeListener {
    public final PlayerController host;
    public final EditText input;

    public TicksPerQuarterFocusListener(PlayerController host, EditText input) {
        this.host = host;
        this.input = input;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        PlayerController ctl = host;
        EditText field = input;

        // Gaining focus returns early, so the text is read only once editing ends.
        if (hasFocus) {
            return;
        }


        // This writes blankSong.tempo, bounded 50 to 255 by parseInRange. The field then shows the
        // stored value.
        MidiSong.blankSong.tempo = PlayerController.parseInRange(ctl.app, field.getText(),
                MidiSong.blankSong.tempo, 50, 255);
        field.setText(String.valueOf(MidiSong.blankSong.tempo));
    }
}
