/*
 * Lets a note label open a popup for choosing the note kept in one slot of MyRender.favoriteNotes.
 * Touch down paints the label gold. Touch up restores the dark colour and builds a menu: a
 * disabled header, then one checkable item for each MIDI note from 48 to 79, with the slot's
 * current note checked. A MenuItemOrderListener made from the fragment, the menu, the slot index
 * and the grid is then stored in the menu object.
 */
package app.listeners;

import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.PopupMenu;

import app.ui.UiHelper;

import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyApp;
import brabelio.midimuse.MyRender;
import brabelio.midimuse.R;
import brabelio.midimuse.SettingsFragment;

import java.util.Objects;

public final class FavorMenuTouchListener
    implements View.OnTouchListener
{
    public final SettingsFragment controller;
    public final TextView label;
    public final int index;
    public final GridLayout grid;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        final SettingsFragment settingsFragment =
            controller;
        final TextView optionLabel =
            label;
        // index is used as the slot number into MyRender.favoriteNotes and is passed on unchanged
        // to MenuItemOrderListener.
        final int defaultValue =
            index;
        final GridLayout tuningGrid =
            grid;
        Objects.requireNonNull(settingsFragment);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            optionLabel.setBackgroundColor(settingsFragment.app.
                    getColor(R.color.colorGold));
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            optionLabel.setBackgroundColor(SettingsFragment.darkThreeColor);
            final MyApp ctx = settingsFragment.app;
            // Read at release time, so the check mark shows the slot's value as it stands when the
            // menu opens.
            final int trackNumber = MyRender.favoriteNotes[defaultValue];
            PopupMenu listMenu = new PopupMenu(ctx, view);
            MenuBuilder builder = listMenu.b;
            // The header sits in group Menu.NONE, so the group-1 checkable setting below leaves it
            // out, and disabling it makes picking it do nothing.
            MenuItemImpl favorHeader = (MenuItemImpl) builder.add(Menu.NONE, Menu.NONE,
                    1, R.string.menu_favors);
            favorHeader.setIcon(R.drawable.ic_action_music);
            favorHeader.setEnabled(false); // no action

            // Each note's order equals its MIDI number and the header's order is 1, so the items
            // stay sorted by pitch below the header. Names follow the blank song's key signature.
            for (int note = 48; note <= 79; note++) {
                builder.add(1, 0, note,
                        String.format(UiHelper.LOCALE_US,
                                "%d  %s", note, MidiEvent.noteName(MidiSong.blankSong.keySignature, note)));
            }

            // Exclusive checking in group 1 makes the note items act as radio buttons, so only one
            // can be checked at a time.
            builder.setGroupCheckable(1, true, true);
            // The header takes position 0, so note n sits at n - 48 + 1; 60 is position 13.
            // favoriteNotes[index] must lie in 48..79 or getItem throws.
            builder.getItem(trackNumber - 48 + 1).setChecked(true);

            UiHelper.forceMenuIcons(ctx, listMenu);
            listMenu.d =
                new MenuItemOrderListener(settingsFragment, listMenu, defaultValue, tuningGrid);
        }

        // Returning false leaves the touch unconsumed, so the view's own touch handling still runs
        // for this gesture.
        return false;
    }

    public FavorMenuTouchListener(SettingsFragment fragment, TextView noteLabel,
                                  int iValue, GridLayout gridCorner) {
        controller = fragment;
        label = noteLabel;
        index = iValue;
        grid = gridCorner;
    }
}
