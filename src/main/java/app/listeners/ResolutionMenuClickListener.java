/*
 * Clicking the button opens a popup for choosing the view resolution. The popup has a disabled
 * header, then one checkable item per name in SettingsFragment.resolutionNames, with the current
 * MidiSong.quantizeMode checked. Picks go to an ActionListener bound to the button, and dismissal
 * goes to ReverbMenuListener.modeSecond.
 */
package app.listeners;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.PopupMenu;

import app.ui.ActionListener;
import app.ui.UiHelper;

import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyApp;
import brabelio.midimuse.R;
import brabelio.midimuse.SettingsFragment;

public final class ResolutionMenuClickListener implements View.OnClickListener {

    public final MyApp app;
    public final RadioButton button;


    public ResolutionMenuClickListener(MyApp app, RadioButton button) {
        this.app = app;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        MyApp ctx = app;
        RadioButton uiLabel = button;

        PopupMenu popup = new PopupMenu(ctx, v);

        Menu menu = popup.getMenu();
        MenuItem header = menu.add(0, 0, 0, R.string.view_resolution);
        header.setIcon(R.drawable.ic_action_music);
        header.setEnabled(false);

        String options[] = SettingsFragment.resolutionNames;
        for (int i = 0; i < options.length; i++) {
            MenuItem item = menu.add(1, 0, 1 + i, options[i]);
            item.setIcon(SettingsFragment.familyIcons[i]);
        }
        menu.setGroupCheckable(1, true, true);
        // The index is shifted by 1 past the header, so quantizeMode 0 checks item 1. quantizeMode
        // must be below the number of names.
        menu.getItem(1 + MidiSong.quantizeMode).setChecked(true);

        PopupMenu.OnMenuItemClickListener lis;
        lis = new ActionListener(uiLabel);
        popup.setOnMenuItemClickListener(lis);

        UiHelper.setAdVisible(false);

        popup.setOnDismissListener(ReverbMenuListener.modeSecond);

        UiHelper.forceMenuIcons(ctx, popup);

    }
}
