package app.ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import app.listeners.PlayerController;

import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyMusic;

import com.google.android.play.core.tasks.OnFailureListener;

/**
 * kind 1 sets the quantize mode, and every other kind sets chorusMode. onFailure and onDismiss ignore
 * kind.
 */
public final class MenuChoiceListener implements OnFailureListener, PopupMenu.OnMenuItemClickListener, PopupMenu.OnDismissListener {
    public static final MenuChoiceListener ZERO = new MenuChoiceListener(0);
    public static final MenuChoiceListener ONE = new MenuChoiceListener(1);
    public static final MenuChoiceListener TWO = new MenuChoiceListener(2);
    public static final MenuChoiceListener THREE = new MenuChoiceListener(3);
    public final int kind;

    public MenuChoiceListener(int kind) {
        this.kind = kind;
    }
    @Override
    public void onFailure(@NonNull Exception e) {
        UiHelper.packStatusMessage = "Failed to fetch app assets.";
    }

    @Override
    public void onDismiss(PopupMenu popupMenuButton) {
        // Shows the ad again once the popup closes.
        UiHelper.setAdVisible(true);
    }

    @Override
    public boolean onMenuItemClick(@NonNull MenuItem menuItem) {
        switch (kind) {
            default:
                // chorusMode is the zero-based menu order, and setMidiChorus receives one less. Order
                // 1 gives chorusMode 0 and argument -1; the call's result is returned as the click
                // result.
                return MyMusic.setMidiChorus((PlayerController.chorusMode = menuItem.getOrder() - 1) - 1);
            case 1:
                MidiSong.quantizeMode = menuItem.getOrder() - 1;
                return true;
        }
    }
}
