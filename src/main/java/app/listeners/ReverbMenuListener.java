/*
 * Handles the reverb popup. A pick stores its order minus one in reverbMode, passes one less than
 * that to setMidiReverb, and returns setMidiReverb's result as the click result. The three shared
 * instances differ only in mode.
 */
package app.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.ui.UiHelper;

import brabelio.midimuse.MyMusic;

public final class ReverbMenuListener
    implements PopupMenu.OnMenuItemClickListener,
    PopupMenu.OnDismissListener
{
    /**
     * Used only when the menu is dismissed. Item clicks ignore it.
     */
    public final int mode;

    public static final ReverbMenuListener modeNone = new ReverbMenuListener(0);
    public static final ReverbMenuListener modeFirst = new ReverbMenuListener(1);
    public static final ReverbMenuListener modeSecond = new ReverbMenuListener(2);

    /**
     * reverbMode is the item order minus one, and reverb is reverbMode minus one. Order 1 gives
     * reverbMode 0 and reverb -1; order 3 gives 2 and 1.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem)
    { return MyMusic.setMidiReverb((PlayerController.reverbMode = menuItem.getOrder() - 1) - 1); }

    @Override
    public void onDismiss(PopupMenu popupMenu) {

        // Each mode makes the ad visible again when the menu closes.
        switch (mode) {
            case 1: {
                UiHelper.setAdVisible(true);
                return;
            }

            default: {
                UiHelper.setAdVisible(true);
            }
        }
    }

    public ReverbMenuListener(int idx)
    { mode = idx; }
}
