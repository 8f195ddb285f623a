/*
 * Writes the tempo field into MyRender.tempoSetting once the field loses focus.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import brabelio.midimuse.MyRender;

public final class TempoFocusListener implements View.OnFocusChangeListener {
    public final PlayerController host;
    public final EditText input;

    public TempoFocusListener(PlayerController host, EditText input) {
        this.host = host;
        this.input = input;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        PlayerController ctl = host;
        EditText field = input;

        if (hasFocus) {
            return;
        }


        // Passes bounds 20 and 500 with the current setting as fallback, then shows the stored
        // value.
        MyRender.tempoSetting = PlayerController.parseInRange(ctl.app, field.getText(),
                MyRender.tempoSetting, 20, 500);
        field.setText(String.valueOf(MyRender.tempoSetting));
    }
}
