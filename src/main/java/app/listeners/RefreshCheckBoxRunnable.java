/*
 * Task that syncs a checkbox with the static ChannelMapping.showAllChecked flag and refills the
 * table with that same flag.
 */
package app.listeners;

import android.widget.CheckBox;
import android.widget.TableLayout;

import brabelio.midimuse.ChannelMapping;

public final class RefreshCheckBoxRunnable implements Runnable {

	public final ChannelMapping owner;
	public final CheckBox checkBox;
	public final TableLayout table;
	public final CheckBox otherCheckBox;

	@Override
	public final void run() {
		ChannelMapping instance = this.owner;
		CheckBox checkBox = this.checkBox;
		TableLayout tableLayout = this.table;
		CheckBox checkBox2 = this.otherCheckBox;
		// The checkbox only mirrors the flag here; it is otherCheckBox, not this one, that is
		// handed to fillTable.
		checkBox.setChecked(ChannelMapping.showAllChecked);
		instance.fillTable(tableLayout, checkBox2, ChannelMapping.showAllChecked);
	}

	public RefreshCheckBoxRunnable(
			  ChannelMapping owner, CheckBox checkBox,
			  TableLayout tableLayout, CheckBox checkBox2) {
		this.owner = owner;
		this.checkBox = checkBox;
		this.table = tableLayout;
		this.otherCheckBox = checkBox2;
	}
}
