/*
 * Handles the start popup. An item whose order is 0 or less opens the gauge dialog. Any other item
 * flips the startOptionFlags entry at order minus one and mirrors it onto the matching stored
 * item, and turning on option 1 also shows a shake prompt.
 */
package app.listeners;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.ui.UiHelper;

import brabelio.midimuse.MidiSong;
import brabelio.midimuse.R;
import brabelio.midimuse.SettingsFragment;

import java.util.Objects;

public final class ToggleMenuListener
    implements PopupMenu.OnMenuItemClickListener
{
    public final PlayerController player;
    public final SettingsFragment midiControl;
    /**
     * Items in startOptionFlags order, as built by showPopupMenu. Entry i matches flag i.
     */
    public final MenuItem[] menuItems;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean consumed = true;
        final PlayerController controller = player;
        final SettingsFragment fragment = midiControl;
        final MenuItem[] menuItemArray = menuItems;
        Objects.requireNonNull(controller);
        final int optionIndex = menuItem.getOrder() - 1;

        if (optionIndex < 0) {
            controller.showGaugeDialog(fragment);
        }
        else {
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            menuItem.setActionView(new View(controller.app));
            // The flag takes the opposite of the clicked item's check state, so each pick toggles
            // it. The item with order 2 maps to flag 1.
            MidiSong.startOptionFlags[optionIndex] = !menuItem.isChecked();

            // Disabled items keep their check state, as in showPopupMenu.
            if (menuItemArray[optionIndex].isEnabled())
                menuItemArray[optionIndex].setChecked(MidiSong.startOptionFlags[optionIndex]);

            if ((optionIndex == 1) && MidiSong.startOptionFlags[optionIndex])
                controller.app.showMessage(1, 30,
                        UiHelper.resources.getString(R.string.prompt_shake), 0.4375f, true);

            // Returns false for toggles and true only for the gauge item.
            consumed = false;
        }
        return consumed;
    }

    public ToggleMenuListener(PlayerController controller, SettingsFragment fragment, MenuItem[] menuItemArray) {
        player = controller;
        midiControl = fragment;
        menuItems = menuItemArray;
    }
}
