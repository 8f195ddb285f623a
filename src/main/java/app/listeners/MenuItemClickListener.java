/*
 * Popup item handler that closes its own popup and opens a preset menu for the chosen item,
 * passing on the row and index it was built with.
 */
package app.listeners;

import android.view.MenuItem;
import android.view.View;
import android.widget.TableRow;

import androidx.appcompat.widget.PopupMenu;
import brabelio.midimuse.ChannelMapping;
import brabelio.midimuse.SettingsFragment;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

	public final ChannelMapping owner;
	public final PopupMenu popup;
	public final View anchor;
	public final TableRow row;
	public final int index;

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		ChannelMapping instance = this.owner;
		PopupMenu popupMenu = this.popup;
		View view = this.anchor;
		TableRow row = this.row;
		int index = this.index;
		// The first popup is closed before the preset menu is created, so the two are not shown
		// together.
		popupMenu.mPopup.dismiss();
		// The new menu is anchored at the stored view, and its clicks go to a TableRowMenuListener
		// for the same owner, row and index.
		SettingsFragment.createPresetMenu(instance.app, item, view).mMenuItemClickListener =
				new TableRowMenuListener(instance, row, index);
		// Returning true marks the item click as handled.
		return true;
	}

	public MenuItemClickListener(
			  ChannelMapping owner, PopupMenu popup,
			  View anchor, TableRow row, int index) {
		this.owner = owner;
		this.popup = popup;
		this.anchor = anchor;
		this.row = row;
		this.index = index;
	}
}
