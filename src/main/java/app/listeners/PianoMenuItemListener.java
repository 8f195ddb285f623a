/*
 * Handles the piano popup menu by item id. The velocity entry reopens MyRender's menu on the same
 * anchor view with false. The bass keyboard entry flips MidiSong.bassMode and calls the app's
 * showKeys. The note number entry flips MidiSong.flagF.
 */
package app.listeners;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyRender;
import brabelio.midimuse.R;

public final class PianoMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final MyRender renderer;
    public final View view;
    public PianoMenuItemListener(MyRender renderer, View view) {
        this.renderer = renderer;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MyRender main = renderer;
        View button = view;

        int id = item.getItemId();
        // Every item is reported as handled, including ids without a branch.
        if (id == R.id.note_velocity) {
            // The view that anchored this popup becomes the anchor of the next menu.
            main.showMenu(button, false);
        } else if (id == R.id.bass_keyboard) {
            // Toggling bassMode shifts notes played by KeyTouchListener down by 7. Key visibility is
            // refreshed from trackMode.
            MidiSong.bassMode = !MidiSong.bassMode;
            main.app.showKeys(MidiSong.trackMode == 1);
        } else if (id == R.id.note_number) {
            // Only the flag changes here, and nothing is redrawn.
            MidiSong.flagF = !MidiSong.flagF;
        }

        return true;
    }
}
