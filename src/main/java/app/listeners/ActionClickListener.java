package app.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.Checkable;

import app.ui.UiHelper;
import brabelio.midimuse.ChannelMapping;
import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyApp;
import brabelio.midimuse.MyMusic;
import brabelio.midimuse.MyRender;
import brabelio.midimuse.R;

/**
 * Click handler chosen by kind: 0 opens the side panel, 1 lowers the base note, and any other kind
 * toggles mapped instruments.
 */
public final class ActionClickListener implements View.OnClickListener {
	
	public final int kind;
	public final Object target;
	
	@Override
	public final void onClick(View v) {
		switch (this.kind) {
			case 0:
				MyApp instance = (MyApp) this.target;
				if (MidiSong.gameStage) {
					// In game stage the side panel is the edited-tracks dialog.
					instance.settings.showEditedTracks(instance);
				} else {
					// Outside game stage the bar shows the view icon and the song's name for
					// 3000 ms, and the panel of the played tracks or channels opens instead.
					instance.actionBar.setIcon(android.R.drawable.ic_menu_view);
					instance.actionBar.setTitle(MyApp.lastMidiName);
					// Restore the normal icon and title after a short delay
					new Handler().postDelayed(new ShowCompassRunnable(instance), 3000L);
					instance.onPlotChanClick(v);
				}
				break;
			
			case 1:
				MyApp instance2 = (MyApp) this.target;
				int baseNote = MyRender.baseNote;
				// Only a base note above 36 is lowered, by 12. For example, 48 becomes 36, after
				// which further clicks do nothing.
				if (baseNote > 36) {
					baseNote -= 12;
					MyRender.baseNote = baseNote;
					UiHelper.showToastAndSpeak(instance2, UiHelper.resources.getString(R.string.octave_down), 0);
				}
				break;
			
			default:
				ChannelMapping instance3 = (ChannelMapping) this.target;
				// The assignment stores the new state first, so the popup text below reports the
				// same value.
				MyMusic.enableMappedInstr(ChannelMapping.titleMapping = ((Checkable) v).isChecked());
				String message = UiHelper.resources.getString(ChannelMapping.titleMapping
						? R.string.menu_enabled : R.string.menu_disabled);
				UiHelper.showToastCentered(instance3.app, message, 0, 0);
		}
	}
	
	public ActionClickListener(MyApp target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	/**
	 * The only constructor that sets kind 2 without a caller-supplied kind.
	 */
	public ActionClickListener(ChannelMapping target) {
		kind = 2;
		this.target = target;
	}
	
}
