/*
 * On a click, builds a menu_type popup anchored at the stored anchor view rather than the clicked
 * one. Picks go to a MenuItemClickListener that carries the same panel, label, row and index.
 */
package app.listeners;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import brabelio.midimuse.ChannelMapping;
import brabelio.midimuse.R;

import app.ui.UiHelper;

public final class TypeMenuClickListener implements View.OnClickListener {
	public final ChannelMapping panel;
	public final TableRow row;
	public final View anchor;
	public final TextView label;
	public final int index;
	
	public TypeMenuClickListener(ChannelMapping caller, TableRow tableRow, View v, TextView text, int which) {
		panel = caller;
		row = tableRow;
		anchor = v;
		label = text;
		index = which;
	}
	
	@Override
	public void onClick(View view) {
		final ChannelMapping panel = this.panel;
		final TableRow row = this.row;
		final View anchor = this.anchor;
		final TextView label = this.label;
		final int index = this.index;

		// panel.app is the popup's context, and forceMenuIcons gets the popup only after its item
		// listener is set.
		PopupMenu popup = new PopupMenu(panel.app, anchor);
		popup.inflate(R.menu.menu_type);
		popup.mMenuItemClickListener = new MenuItemClickListener(panel, popup, label, row, index);
		UiHelper.forceMenuIcons(panel.app, popup);
	}
}
