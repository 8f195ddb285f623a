/*
 * Click handler whose kind, fixed by the constructor that was called, picks one of four actions on
 * its target. It builds the quick popup menu for a MyApp, scrolls a ListView to its first row,
 * shows a TextView's text as a centered toast for a ChannelMapping, or shows the wait message
 * through a MyRender's app.
 */
package app.listeners;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.view.ContextThemeWrapper;
import app.ui.UiHelper;
import brabelio.midimuse.ChannelMapping;
import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyApp;
import brabelio.midimuse.MyRender;
import brabelio.midimuse.R;

public final class ClickHandler implements View.OnClickListener {

	public final int kind;
	public final Object target;

	@Override
	public final void onClick(View v) {
		// kind is only ever set to 0 to 3 by the four constructors, so the default branch runs for
		// kind 3, and target is then a MyRender.
		switch (this.kind) {
		case 0:
			MyApp instance = (MyApp) this.target;
			/* Inflate and set a context menu */
			PopupMenu instance2 = new PopupMenu(new ContextThemeWrapper(instance, R.style.myQuickMenu), v);
			instance2.inflate(R.menu.menu_quick);
			MenuBuilder menu = instance2.b;
			// enabled is true when checkBusy reports false, so item 0 reflects gameStage but is
			// greyed out while the player is busy.
			boolean enabled = !PlayerController.checkBusy(instance, false);
			menu.getItem(0).setChecked(MidiSong.gameStage).setEnabled(enabled);
			menu.getItem(1).setChecked(MidiSong.flagC);
			menu.getItem(2).setChecked(MidiSong.flagD);
			// Items from index 3 on are mode choices, so trackMode + 3 must be a valid item
			// index.
			menu.getItem(MidiSong.trackMode + 3).setChecked(true);
			// Items 1 and 2 follow the first toggle, later items also need the player to be idle
			enabled = MidiSong.gameStage && enabled;
			// Example: with gameStage true and the player idle, every item from 1 on is enabled;
			// with gameStage true but busy, only items 1 and 2 are; with gameStage false, none of
			// them are.
			for (int i = 1; i < menu.size(); i++)
				menu.getItem(i).setEnabled(i < 3 ? MidiSong.gameStage : enabled);
			// This runs after the loop so item 5 stays disabled whatever the loop set, which means
			// the menu must have at least six items.
			menu.getItem(5).setEnabled(false);
			instance2.d = new PreferenceActionListener(instance);
			UiHelper.forceMenuIcons(instance, instance2);
			break;

		case 1:
			ListView listView = (ListView) this.target;
			listView.setSelection(0);
			break;

		case 2:
			ChannelMapping instance3 = (ChannelMapping) this.target;
			TextView textView = (TextView) v;
			UiHelper.showToastCentered(instance3.app, textView.getText(), 0, 0);
			break;

		default:
 // Kind 3 shows the wait message over the render.
 MyRender render = (MyRender) this.target;
			render.app.showMessage(2, 30,
			  UiHelper.resources.getString(R.string.error_wait), 0.4375f, true);
		}
	}

	public ClickHandler(MyApp target) {
		kind = 0;
		this.target = target;
	}

	public ClickHandler(ListView target) {
		kind = 1;
		this.target = target;
	}

	public ClickHandler(ChannelMapping target) {
		kind = 2;
		this.target = target;
	}

	public ClickHandler(MyRender target) {
		kind = 3;
		this.target = target;
	}
}
