/*
 * Writes a switch's state to MyRender.flipped and asks the panel's renderer to redraw through the
 * panel's app, so the plot follows the switch at once.
 */
package app.listeners;

import android.widget.CompoundButton;

import brabelio.midimuse.ChannelMapping;
import brabelio.midimuse.MyRender;

public final class PlotRotateListener implements CompoundButton.OnCheckedChangeListener {
	public final ChannelMapping panel;
	
	public PlotRotateListener(ChannelMapping caller) {
		panel = caller;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		final ChannelMapping p = this.panel;
		// The state is stored before refresh so the redraw reads the new value.
		MyRender.flipped = isChecked;
		p.render.redraw(p.app, false);
	}
}
