/*
 * Long-pressing a channel row calls setMapping with the row and its index passed twice, and
 * reports the long click as consumed.
 */
package app.listeners;

import android.view.View;
import android.widget.TableRow;

import brabelio.midimuse.ChannelMapping;

public final class RowLongClickListener implements View.OnLongClickListener {
	public final ChannelMapping panel;
	public final TableRow row;
	public final int index;
	public RowLongClickListener(ChannelMapping caller, TableRow tableRow, int which) {
		panel = caller;
		row = tableRow;
		index = which;
	}
	
	@Override
	public boolean onLongClick(View view) {
		panel.setMapping(row, index, index);
		return true;
	}
}
