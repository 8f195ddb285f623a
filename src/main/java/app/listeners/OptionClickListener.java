/*
 * Routes a click on an option row to one of three popups, chosen from the row's index and two
 * flags fixed at construction. Indices below 4 open the fragment's type menu, and higher indices
 * may open the sensor menu. Otherwise a speed menu is built here: a disabled header, then one
 * checkable item for each speedNames entry with the matching familyIcons icon, and the current
 * speedIndex checked. A SpeedMenuItemListener for the label is stored in the menu object. When
 * none of the conditions holds, the click does nothing.
 */
package app.listeners;

import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.PopupMenu;

import app.ui.UiHelper;

import brabelio.midimuse.MidiSong;
import brabelio.midimuse.R;
import brabelio.midimuse.SettingsFragment;
import brabelio.midimuse.SettingsFragment.RowAttachListener;

import java.util.Objects;

public final class OptionClickListener
    implements View.OnClickListener
{
    /**
     * Holder whose fragment supplies the app context, the first layout and the type menu.
     */
    public final RowAttachListener handler;
    public final int index;
    public final TextView label;
    public final View anchor;
    /**
     * canSwitch allows the sensor menu, and showMenu allows the speed menu. Both are fixed for the
     * life of the listener.
     */
    public final boolean canSwitch;
    public final boolean showMenu;

    @Override
    public final void onClick(View view) {
        final RowAttachListener holder = handler;
        final int optionIndex = index;
        final TextView labelView = label;
        final View targetView = anchor;
        final boolean enableMode = canSwitch;
        final boolean enableMenu = showMenu;
        Objects.requireNonNull(holder);

        // Indices below 4 open the type menu. Otherwise the sensor menu wins when switching is
        // allowed and gameStage is clear. The speed menu needs showMenu and speechAllowed.
        if (optionIndex < 4) {

            // The type menu gets the index shifted down by 2, so rows 2 and 3 arrive as 0 and 1,
            // and rows 0 and 1 arrive as -2 and -1.
            holder.fragment.showTypeMenu(labelView, optionIndex - 2,
                    holder.fragment.firstLayout, targetView);
        }

        else
            if (enableMode && !MidiSong.gameStage) {
                SettingsFragment.createSensorMenu(holder.fragment.app, targetView, labelView);
            }
            else
                if (enableMenu && SettingsFragment.speechAllowed) {

                    PopupMenu speechMenu =
                            new PopupMenu(holder.fragment.app, targetView);
                    MenuBuilder speechBuilder = speechMenu.b;
                    MenuItemImpl speechHeader = (MenuItemImpl)
                        speechBuilder.add(Menu.NONE, 0,
                                Menu.NONE, R.string.set_speeds);
                    speechHeader.setIcon(R.drawable.ic_start_player);
                    speechHeader.setEnabled(false); // no action

                    // Speed k gets order k + 1 after the header. familyIcons must have at least as
                    // many entries as speedNames, because each k indexes both.
                    for (int k = 0; k < SettingsFragment.speedNames.length; ++k)
                        ((MenuItemImpl) speechBuilder.add(1, 0, k + 1,
                                SettingsFragment.speedNames[k])).setIcon(
                                        SettingsFragment.familyIcons[k]);

                    speechBuilder.setGroupCheckable(1, true, true);
                    // The header holds position 0, so speed n sits at position n + 1. A speedIndex
                    // of 0 checks the first speed item, and speedIndex must be below
                    // speedNames.length.
                    speechBuilder.getItem(SettingsFragment.speedIndex + 1).setChecked(true);
                    speechMenu.d = new SpeedMenuItemListener(labelView);
                    UiHelper.forceMenuIcons(holder.fragment.app, speechMenu);
                }
    }

    public OptionClickListener(RowAttachListener baseHandler, int itemIndex, TextView optionLabel,
                               View optionsView, boolean switchMode, boolean openMenu) {

        handler = baseHandler;
        index = itemIndex;
        label = optionLabel;
        anchor = optionsView;
        canSwitch = switchMode;
        showMenu = openMenu;
    }
}
