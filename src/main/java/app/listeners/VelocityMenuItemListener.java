/*
 * Sets the global MyRender.velocity from a velocity popup item's order. When built with checked
 * true, it also lets SettingsFragment show the new velocity on the bound radio button.
 */
package app.listeners;

import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.PopupMenu;

import brabelio.midimuse.MyRender;
import brabelio.midimuse.SettingsFragment;

public final class VelocityMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final boolean checked;
    public final View view;

    public VelocityMenuItemListener(boolean checked, View view) {
        this.checked = checked;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean onoff = checked;
        View tagTarget = view;

        // Item order 1 sets velocity to 127. Later orders give 130 - 10 × (order - 1), so order 2
        // gives 120 and order 3 gives 110.
        int channel = item.getOrder() - 1;
        // The local named channel holds the zero-based item index, not a MIDI channel; order 4
        // gives index 3 and velocity 100.
        MyRender.velocity = (channel == 0 ? 127 : 130 - channel * 10);
        // When checked is set, the view must be a RadioButton, or the cast throws.
        if (onoff) {
            SettingsFragment.showInputVelocity((RadioButton) tagTarget);
        }
        return true;
    }
}
