/*
 * Plays a preview note on long press. The label's content description must hold an integer, which
 * goes to playNote with programs[1]. Returning false leaves the long press unconsumed.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import brabelio.midimuse.SettingsFragment;

public final class PresetLongClickListener
    implements View.OnLongClickListener
{
    public final TextView label;

    @Override
    public final boolean onLongClick(View view) {
        final int optionTag = Integer.parseInt(label.getContentDescription().toString());
        SettingsFragment.playNote(SettingsFragment.programs[1], optionTag);
        return false;
    }

    public PresetLongClickListener(TextView optionLabel) {
        label = optionLabel;
    }
}
