/*
 * Commits the sample-length field when it loses focus. The text is parsed as seconds clamped to
 * 2..300, with the value shown when the dialog opened as the fallback. It is stored in sampleSize
 * as milliseconds and written back as seconds, so the field shows the corrected number.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import java.util.Objects;

public final class SampleSizeFocusListener
    implements View.OnFocusChangeListener
{
    public final PlayerController player;
    public final EditText input;
    public final int initialValue;

    @Override
    public final void onFocusChange(View view, boolean isFocused) {
        final PlayerController controller = player;
        final EditText seconds = input;
        final int defaultSeconds = initialValue;
        Objects.requireNonNull(controller);

        if (!isFocused) {
            PlayerController.sampleSize = PlayerController.parseInRange(controller.app,
                    seconds.getText(), defaultSeconds, 2, 300);
            // Typing 500 gives 300, which is stored as 300000.
            PlayerController.sampleSize *= 1000;
            seconds.setText(String.valueOf((PlayerController.sampleSize) / 1000));
        }
    }

    public SampleSizeFocusListener(PlayerController controller, EditText seconds, int defaultSeconds) {
        player = controller;
        input = seconds;
        initialValue = defaultSeconds;
    }
}
