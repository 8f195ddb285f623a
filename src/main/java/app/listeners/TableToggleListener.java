/*
 * Click handler that empties the table, stores checkBox's state as the static showAllChecked, and
 * refills the table through the owner.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.TableLayout;

import brabelio.midimuse.ChannelMapping;

public final class TableToggleListener implements View.OnClickListener {
	public final ChannelMapping owner;
	public final TableLayout table;
	public final CheckBox checkBox;
	public final CheckBox otherCheckBox;

	@Override
	public final void onClick(View v) {
		ChannelMapping instance = this.owner;
		TableLayout table = this.table;
		CheckBox checkBox = this.checkBox;
		CheckBox checkBox2 = this.otherCheckBox;
		
		// The old rows are removed before fillTable runs.
		table.removeAllViews();
		ChannelMapping.showAllChecked = checkBox.isChecked();
		// The refill uses the clicked view's state, which can differ from checkBox, the source of
		// the stored flag, when v is another view.
		instance.fillTable(table, checkBox2, ((Checkable) v).isChecked());
	}

	public TableToggleListener(ChannelMapping o, TableLayout p, CheckBox checkBox, CheckBox checkBox2) {
		owner = o;
		table = p;
		this.checkBox = checkBox;
		otherCheckBox = checkBox2;
	}
}
