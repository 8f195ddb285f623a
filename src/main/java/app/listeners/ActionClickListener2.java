/*
 * Handles clicks for three kinds of control, picked by mode when the listener is built. Mode 0
 * stops playback or sampling if either is running, and otherwise starts MIDI playback and/or
 * sampling as MidiSong.startOptionFlags allow. Mode 1 raises MyRender.baseNote by an octave. Any
 * other mode builds the piano popup menu for a MyRender.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;

import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyApp;
import brabelio.midimuse.MyMusic;
import brabelio.midimuse.MyRender;
import brabelio.midimuse.R;
import brabelio.midimuse.SettingsFragment;

import app.ui.UiHelper;

public final class ActionClickListener2 implements View.OnClickListener {
	
	/**
	 * Cast in onClick to MyApp for modes 0 and 1 and to MyRender otherwise, so it must match mode.
	 */
	public final Object target;
	public final int mode;
	
	/**
	 * mode must be 0 or 1, because any other value reaches the branch that casts target to
	 * MyRender.
	 */
	public ActionClickListener2(MyApp caller, int mode) {
		this.mode = mode;
		target = caller;
	}
	
	public ActionClickListener2(MyRender caller) {
		mode = 2;
		target = caller;
	}
	
	@Override
	public void onClick(View view) {
		switch (mode) {
		case 0: {
			MyApp app = (MyApp)target;
			final String[][] mimeTypeTable = MyApp.mimeTypeTable;
			int x = 0;
			int count = 0;

			if (MyMusic.locked)
				return;

			if (MyMusic.isMidiPlaying() || PlayerController.sampling)
				app.render.scheduleStop(100, -1);
			else {
				// Flags 0 and 1 always count. Later flags count only while micAllowed is set. A
				// count of zero means nothing would start.
				for (int i = 0; i < MidiSong.startOptionFlags.length; i++)
					if (MidiSong.startOptionFlags[i] && (i < 2 || PlayerController.micAllowed))
						count++;

				// Example: only flag 2 set with micAllowed false gives count 0, so an error is
				// shown and the settings popup opens instead of starting anything.
				if (count < 1) {
					app.showMessage(4, 25, app.getString(R.string.error_start), 0.4375f, true);

					app.panelController.showPopupMenu(app.settings, view);
					return;
				}

				// x reads flag 0 here and flag 1 below, so with only flag 1 set, sampling starts
				// without MIDI playback.
				if (MidiSong.startOptionFlags[x++])
					PlayerController.midiPlaying = app.channelMapping.playMidi(PlayerController.playingLabel, -1);

				if (MidiSong.startOptionFlags[x++]) {
					MyRender render = app.render;

					MyRender.setMode(0);
					render.stopPlayback();

					PlayerController.sampling = true;

					MyApp tmp = render.app;
					String title = tmp.getString(R.string.button_sampling);

					if (!MyMusic.locked) {
						tmp.render.showStatus(title, false);
						tmp.updatePlayButton(false);
					}

					render.app.showMessage(8, 30, UiHelper.resources.getString(R.string.speech_started), 0.375f, true);

					// The same 125000 is shown as the sampling delay and used as ResumeSensor's period (µs).
					PlayerController.samplingDelayUs = 125000;
					MyRender.ResumeSensor(125000);

					MyMusic.SetActiveEntry(0);
					MyMusic.setMidiVolume(MidiSong.gameStage, MidiSong.volume);

					// 192 is the MIDI program change status byte
					MyMusic.sendMidi(0, 0, 192, SettingsFragment.programs[0], -1);
				}
			}
			break;
		}

		case 1: {
			MyApp app = (MyApp)target;
			int baseNote = MyRender.baseNote;

			// Only values below 77 rise, so 76 becomes 88, the highest this can reach; at 77 or
			// more the click does nothing, not even the toast.
			if (baseNote < 77) {
				baseNote += 12;
				MyRender.baseNote = baseNote;
				UiHelper.showToastAndSpeak(app, UiHelper.resources.getString(R.string.octave_up), 0);
			}
			break;
		}

		default: {
			final MyRender render = (MyRender) target;
			final int modeL = MidiSong.viewMode;
			final ContextThemeWrapper wrapper = new ContextThemeWrapper(render.app, R.style.myQuickMenu);
			PopupMenu popup = new PopupMenu(wrapper, view);
			MenuBuilder menu;

			popup.inflate(R.menu.menu_piano);
			// The inflated items are reached through mMenu so their ticks are set before the item
			// listener is attached.
			menu = popup.mMenu;
			// Items 1 and 2 mirror bassMode and flagF, so reordering menu_piano changes which items
			// get ticked.
			menu.getItem(1).setChecked(MidiSong.bassMode);
			menu.getItem(2).setChecked(MidiSong.flagF);
			popup.mMenuItemClickListener = new PianoMenuItemListener(render, view);
			UiHelper.forceMenuIcons(render.app, popup);
			break;
		}
		}
	}
}
