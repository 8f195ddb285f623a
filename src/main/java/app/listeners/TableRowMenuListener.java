/*
 * Handles a pick in a table row's popup menu. It turns the item's order into an index, applies
 * that index to the row through ChannelMapping.setMapping, and plays it with
 * SettingsFragment.playNote(index, 64).
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.TableRow;

import androidx.appcompat.widget.PopupMenu;

import brabelio.midimuse.ChannelMapping;
import brabelio.midimuse.SettingsFragment;

public final class TableRowMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final ChannelMapping callback;
    public final TableRow row;
    public final int position;

    public TableRowMenuListener(final ChannelMapping callback, final TableRow row, final int position) {
        this.callback = callback;
        this.row = row;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        final String[] items = SettingsFragment.resolutionNames;
        // The index is the item's order minus 10000. An item with order 10003 gives index 3, and
        // an order below 10000 gives a negative index.
        final int index = item.getOrder() - 10000;
        callback.setMapping(row, position, index);
        SettingsFragment.playNote(index, 64);
        return true;
    }
}
