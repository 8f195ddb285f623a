/*
 * Commits the note-minimum field to MyRender.noteMin when the field loses focus and ignores focus
 * gains.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import brabelio.midimuse.MyRender;

/**
 * Same pattern as the tempo field, for noteMin.
 */
public final class NoteMinFocusListener implements View.OnFocusChangeListener {
    public final PlayerController host;
    public final EditText input;

    public NoteMinFocusListener(PlayerController host, EditText input) {
        this.host = host;
        this.input = input;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        PlayerController ctl = host;
        EditText field = input;

        // Only a focus loss commits, so text typed partway through an edit is not parsed.
        if (hasFocus) {
            return;
        }


        // parseInRange gets the text, the current value and the bounds 33 to 85. The field then
        // shows the stored value.
        MyRender.noteMin = PlayerController.parseInRange(ctl.app, field.getText(),
                MyRender.noteMin, 33, 85);
        field.setText(String.valueOf(MyRender.noteMin));
    }
}
