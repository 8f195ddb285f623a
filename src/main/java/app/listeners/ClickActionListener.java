/*
 * Handles clicks for two controls, and kind, fixed by the constructor, picks the branch. Kind 0
 * copies MyRender.defaultFavoriteNotes over MyRender.favoriteNotes and has the SettingsFragment
 * redraw its note grid. Any other kind opens a popup of key shifts from +12 down to -12, checks
 * the one matching MidiSong.keyShift, and sends picks to a SettingsMenuListener bound to the
 * channel RadioButton.
 */
package app.listeners;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.PopupMenu;

import app.ui.ConfirmListener;
import app.ui.UiHelper;

import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyApp;
import brabelio.midimuse.MyRender;
import brabelio.midimuse.R;
import brabelio.midimuse.SettingsFragment;

public final class ClickActionListener implements View.OnClickListener {

    public final Object owner;
    public final Object target;
    /**
     * Only the SettingsFragment constructor sets 0, and only the MyApp constructor sets 1. onClick
     * casts owner and target back to the types that constructor took.
     */
    public final int kind;
    public ClickActionListener(MyApp app, RadioButton target) {
        this.kind=1;
        this.owner = app;
        this.target = target;
    }

    public ClickActionListener(SettingsFragment midiNames, GridLayout target) {
        this.kind=0;
        this.owner = midiNames;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch(kind){case 0:{SettingsFragment midiNames = (SettingsFragment) owner;
        GridLayout keysContainer = (GridLayout) target;

        int total = MyRender.defaultFavoriteNotes.length;
        int[] source = MyRender.defaultFavoriteNotes;
        int[] target = MyRender.favoriteNotes;
        int sp = 0;
        int dp = 0;
        // This restores favoriteNotes from defaultFavoriteNotes before the grid is refilled. favoriteNotes must be
        // at least as long as defaultFavoriteNotes, or arraycopy throws.
        System.arraycopy(source, sp, target, dp, total);

        // Refilling after the copy makes the grid show the restored values.
        midiNames.fillNoteGrid(keysContainer, false, -1);
    return ;}
    default:{MyApp ctx = (MyApp) owner;
        RadioButton channelButton = (RadioButton) target;

        PopupMenu popup = new PopupMenu(ctx, v);

        Menu menu = popup.getMenu();
        MenuItem header = menu.add(0, 0, 0, R.string.note_shift);
        header.setIcon(R.drawable.ic_action_music);
        header.setEnabled(false);

        // The loop adds 2 * 12 + 1 = 25 items in group 1: i = 0 gives 12, i = 12 gives 0, i = 24
        // gives -12.
        int shiftOptions = 12;
        for (int i = 0; i < 2 * shiftOptions + 1; i++) {
            int displayValue = shiftOptions - i;
            CharSequence label = String.valueOf(displayValue);
            MenuItem item = menu.add(1, 0, 1 + i, label);
            // Shifts of equal size share an icon, so familyIcons needs at least 13 entries.
            item.setIcon(SettingsFragment.familyIcons[Math.abs(displayValue)]);
        }

        // An exclusive group lets only one shift be checked. MidiSong.keyShift must lie in -12..12
        // for the getItem lookup below to find an item.
        menu.setGroupCheckable(1, true, true);
        // Index 0 is the disabled header, so the item for shift m sits at 13 - m. For example,
        // keyShift 0 checks the "0" item at index 13.
        menu.getItem(shiftOptions + 1 - MidiSong.keyShift).setChecked(true);
        PopupMenu.OnMenuItemClickListener lis;
        lis = new SettingsMenuListener(channelButton);
        popup.setOnMenuItemClickListener(lis);

        UiHelper.setAdVisible(false);

        popup.setOnDismissListener(ConfirmListener.TWO);

        UiHelper.forceMenuIcons(ctx, popup);
    }}}
}
