/*
 * Builds the settings screen of a MIDI app and keeps most settings as static fields shared with
 * MyRender, MidiSong, PlayerController and MyMusic. The constructor must run before the static
 * helpers. It loads string arrays and preference keys from resources, wipes saved preferences when
 * the stored VERSION_CODE is below 27, and copies saved values into those static fields. The
 * preference-building override inflates R.xml.preferences, then gives each row a listener and a
 * label and shows launch, memory and storage figures; the RecyclerView override colors and wires
 * rows as they attach. Other methods build popup menus and dialogs (tutorial pages, track picker,
 * octave settings) and send MIDI test notes, writing to UiHelper.prefs only when asked to store.
 */
package brabelio.midimuse;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.TooltipCompat;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import prefs.PreferenceXmlInflater;

import app.ui.ActionListener;
import app.ui.CanvasPainter;
import app.ui.ConfirmListener;
import app.ui.UiHelper;

import app.listeners.OctaveCheckListener;
import app.listeners.PreferenceActionListener;
import app.listeners.DrumChannelPreferenceListener;
import app.listeners.TutorialNextPageListener;
import app.listeners.TutorialPrevPageListener;
import app.listeners.MidiNoteRunnable;
import app.listeners.RadioCheckedListener;
import app.listeners.RadioSelectListener;
import app.listeners.SpeechPreferenceListener;
import app.listeners.SubMenuListener;
import app.listeners.TextBackgroundRunnable;
import app.listeners.PresetLongClickListener;
import app.listeners.ColorTouchListener;
import app.listeners.SettingsMenuListener;
import app.listeners.ReverbMenuListener;
import app.listeners.OptionClickListener;
import app.listeners.PlayerController;
import app.listeners.FavorMenuTouchListener;
import app.listeners.DrumChannelToggleListener;
import app.listeners.MusicalNotesSwitchListener;
import app.listeners.MidiEvent;

/**
 * Only the layouts, keyGrid and app belong to an instance; every other field is static, so
 * constructing a second fragment reloads and overwrites what the first one loaded.
 */
public class SettingsFragment extends androidx.preference.b_2
{
	public LinearLayout firstLayout, secondLayout;
	public GridLayout keyGrid;
	public static int totalMemory, speedIndex = 5, darkThreeColor, tutorialPage;
	/**
	 * The initializer also assigns programs, and the later programs declaration has no
	 * initializer, so programs keeps {73, 41}, entryCount is 2, presetKeys and kettleKeys hold 2
	 * slots and drumChannels holds 3.
	 */
	public static final int entryCount = (programs = new int[]
		{
			73,
			41
		}).length;
	/**
	 * Holds 17 icons; createSensorMenu takes one per sensor title by position.
	 */
	public static final int[] familyIcons = new int[]
	{
		R.drawable.ic_inst_family00,
		R.drawable.ic_inst_family01,
		R.drawable.ic_inst_family02,
		R.drawable.ic_inst_family03,
		R.drawable.ic_inst_family04,
		R.drawable.ic_inst_family05,
		R.drawable.ic_inst_family06,
		R.drawable.ic_inst_family07,
		R.drawable.ic_inst_family08,
		R.drawable.ic_inst_family09,
		R.drawable.ic_inst_family10,
		R.drawable.ic_inst_family11,
		R.drawable.ic_inst_family12,
		R.drawable.ic_inst_family13,
		R.drawable.ic_inst_family14,
		R.drawable.ic_inst_family15,
		R.drawable.ic_inst_family16
	};
	/**
	 * Indexed by tutorialPage, so the page must stay within 0 to 4; the dialog title shows the
	 * page as 101 to 105.
	 */
	public static final int[] tutorialLayouts = new int[]
	{
		R.layout.tu101,
		R.layout.tu102,
		R.layout.tu103,
		R.layout.tu104,
		R.layout.tu105
	};
	/**
	 * These defaults stay in place until the constructor reads the saved preferences.
	 */
	public static boolean speechAllowed, favorsEnabled, dialogShown, outputEnabled = true;
	/**
	 * Each octaves value (0, 1 or 2) picks one of the three radio buttons in setupOctaveDialog;
	 * updateKeyGrid turns octaves[1] into a shift of (value - 1) * 12 semitones.
	 */
	public static int[] programs, octaves = new int[] { 1, 1 };
	/**
	 * Has one slot more than there are entries, so index entryCount (the channel playNote uses) is
	 * also within range.
	 */
	public static boolean[] drumChannels = new boolean[entryCount + 1];
	public static long lastLaunch;
	public static final String[] presetKeys = new String[entryCount];
	public static final String[] kettleKeys = new String[entryCount];
	public static String keySensor, keyFavors, keyPrompt, keySpeech, keySpeeds, keyVolume, keyOutput;
	public static String[] resolutionNames, speedNames;
	public final MyApp app;
	public SettingsFragment(MyApp app)
	{
		this.app = app;
		resolutionNames = UiHelper.resources.getStringArray(R.array.view_resolution);
		speedNames = UiHelper.resources.getStringArray(R.array.entry_speeds);
		darkThreeColor = app.getColor(R.color.colorDarkThree);
		// A missing VERSION_CODE reads as 0, so a first run also takes this branch.
		if (UiHelper.prefs.getInt("VERSION_CODE", 0) < 27)
		{
			// clear() and the new code go out in one edit, so every later read in this constructor
			// falls back to the field defaults.
			UiHelper.prefs.edit().clear().putInt("VERSION_CODE", UiHelper.versionCode).apply();
			UiHelper.placeholder();
		}
		presetKeys[0] = UiHelper.resources.getString(R.string.key_device);
		kettleKeys[0] = UiHelper.resources.getString(R.string.key_kettle);
		presetKeys[1] = UiHelper.resources.getString(R.string.key_preset);
		kettleKeys[1] = UiHelper.resources.getString(R.string.key_rhythm);
		keySensor = UiHelper.resources.getString(R.string.key_sensor);
		keyFavors = UiHelper.resources.getString(R.string.key_favors);
		keyPrompt = UiHelper.resources.getString(R.string.key_prompt);
		keySpeeds = UiHelper.resources.getString(R.string.key_speeds);
		keyVolume = UiHelper.resources.getString(R.string.key_volume);
		keyOutput = UiHelper.resources.getString(R.string.key_output);
		keySpeech = UiHelper.resources.getString(R.string.key_speech);
		favorsEnabled = UiHelper.prefs.getBoolean(keyFavors, favorsEnabled);
		// Slot 0 pairs with the device and kettle keys and slot 1 with the preset and rhythm keys,
		// as filled just above.
		for (int i = 0; i < entryCount; ++i)
		{
			programs[i] = UiHelper.prefs.getInt(presetKeys[i], programs[i]);
			drumChannels[i] = UiHelper.prefs.getBoolean(kettleKeys[i], drumChannels[i]);
		}
		UiHelper.toastEnabled = UiHelper.prefs.getBoolean(keyPrompt, UiHelper.toastEnabled);
		MyRender.sensorType = UiHelper.prefs.getInt(keySensor, MyRender.sensorType);
		speedIndex = UiHelper.prefs.getInt(keySpeeds, speedIndex);
		// Derived from the selected speed name, e.g. "50%" sets speedPercent to 50. So speedIndex must
		// already be loaded and within speedNames.
		MidiSong.speedPercent = parsePercent(currentSpeed());
		// Falls back to 30 when no volume has been saved.
		MidiSong.volume = UiHelper.prefs.getInt(keyVolume, 30);
		outputEnabled = UiHelper.prefs.getBoolean(keyOutput, outputEnabled);
		UiHelper.speechEnabled = UiHelper.prefs.getBoolean(keySpeech, UiHelper.speechEnabled);
		PlayerController.reverbMode = UiHelper.prefs.getInt("REVERB_TYPE", PlayerController.reverbMode);
		PlayerController.chorusMode = UiHelper.prefs.getInt("CHORUS_TYPE", PlayerController.chorusMode);
		MyRender.mixerType = UiHelper.prefs.getInt("MIXER_TYPE", MyRender.mixerType);
		// startOptionFlags and startOptionNames are parallel arrays; each name is the preference
		// key for the flag at the same position.
		for (int i = 0; i < MidiSong.startOptionFlags.length; ++i)
		{
			MidiSong.startOptionFlags[i] = UiHelper.prefs.getBoolean(MidiSong.startOptionNames[i], MidiSong.startOptionFlags[i]);
		}
		ChannelMapping.titleMapping = UiHelper.prefs.getBoolean("MAPPING_ENABLED", ChannelMapping.titleMapping);
		MyMusic.enableMappedInstr(ChannelMapping.titleMapping);
		// Reads one mapping per program number, with keys MAPPING_INSTR000 to MAPPING_INSTR127. An
		// unsaved program maps to itself, and the US locale keeps the digits of the key fixed.
		for (int i = 0; i < 128; ++i)
		{
			String keyMap = String.format(UiHelper.LOCALE_US, "MAPPING_INSTR%03d", i);
			MyMusic.setMappedInstr(i, UiHelper.prefs.getInt(keyMap, i));
		}
		// Called here only so that totalMemory is filled; the returned free amount is not used.
		readMemory();
	}
	public static int parsePercent(String speed) // Extract number from xx%.
	{
		// "50%" gives index 2 and then 50. "%" gives index 0, and a text with no '%' gives -1;
		// both fall back to 100. Anything before the '%' that is not an integer throws
		// NumberFormatException.
		int index = speed.lastIndexOf('%');
		String justNumber = (index > 0) ? speed.substring(0, index) : "100";
		return Integer.parseInt(justNumber);
	}
	/**
	 * Builds, but does not show, a popup listing eight presets for the octave encoded in the
	 * item's order minus 1000. Order 1002 gives indexes 16 to 23; order 1016 gives firstIndex 128,
	 * above 0x78, so only seven items (128 to 134) follow. The disabled header item carries the
	 * source item's title and icon.
	 */
	public static PopupMenu createPresetMenu(MyApp app, MenuItem mi, View anchorStart)
	{
		int menuOctave = mi.getOrder() - 1000,
			firstIndex = menuOctave * 8,
			lastIndex = (firstIndex <= 0x78) ? firstIndex + 8 : firstIndex + 7;
		final PopupMenu menuButton = new PopupMenu(app, anchorStart);
		MenuBuilder menu = menuButton.b;
		MenuItemImpl main = (MenuItemImpl)menu.add(0, 0, menuOctave, mi.getTitle());
		main.setIcon(mi.getIcon());
		main.setEnabled(false);
		for (int noteIndex = firstIndex; noteIndex < lastIndex; ++noteIndex)
		{
			// Each item's order is 10000 plus its preset index, e.g. 10016, so it sorts after the
			// header, whose order is the octave number.
			menu.add(0, 0, noteIndex + 10000, formatPresetLabel(noteIndex));
		}
		UiHelper.setAdVisible(false);
		menuButton.e = ConfirmListener.THREE;
		UiHelper.forceMenuIcons(app, menuButton);
		return menuButton;
	}
	public static void createSensorMenu(MyApp app, View anchor, TextView text)
	{
		final PopupMenu menuButton = new PopupMenu(app, anchor);
		MenuBuilder menu = menuButton.b;
		menu.add(0, 0, 0, R.string.set_sensor).setIcon(R.drawable.ic_start_sampler).setEnabled(false);
		for (int color = 0; color < MyRender.sensorTitles.length; ++color)
		{
			// Sensor items go in group 1 at orders 1 and up, leaving order 0 to the disabled
			// header in group 0.
			MenuItemImpl mii = (MenuItemImpl)menu.add(1, 0, color + 1, MyRender.sensorTitles[color]);
			mii.setIcon(familyIcons[color]);
		}
		menu.setGroupCheckable(1, true, true);
		// Adds 1 because position 0 is the header, so sensorType 0 checks the first sensor item;
		// the exclusive checkable group keeps a single item checked.
		menu.getItem(MyRender.sensorType + 1).setChecked(true);
		menuButton.d = new ActionListener(text);
		UiHelper.forceMenuIcons(app, menuButton);
	}
	public static String formatPresetLabel(int index)
	{
		String presetLabel = MidiSong.presetNames[index];
		return String.format(UiHelper.LOCALE_US, "%03d  %s", (index + 1), presetLabel);
	}
	/**
	 * Pitch for a key slot; favorsEnabled switches between the two tables used.
	 */
	public static int noteNumber(int index, int offset)
	{
		// Uses either the favorites table or consecutive pitches from noteMin. With noteMin
		// 48, index 3 and offset 12, the result is 63.
		return (favorsEnabled ? MyRender.favoriteNotes[index] : (MyRender.noteMin + index)) + offset;
	}
	public static Spanned speedLabel(boolean active)
	{
		// When active, the speed name is wrapped in a red font tag that Html.fromHtml turns into a
		// colored span.
		return Html.fromHtml(new StringBuilder(UiHelper.resources.getString(R.string.set_speeds)).
			append(active ? ": <font color='#FF0000'>" : ": ").append(currentSpeed()).
			append(active ? "</font>" : "").toString());
	}
	/**
	 * speedIndex must lie within speedNames; the default 5 needs at least six speed names.
	 */
	public static String currentSpeed()
	{
		return speedNames[speedIndex];
	}
	public static String volumeLabel()
	{
		return UiHelper.resources.getString(R.string.set_volume) + ": " + MidiSong.volume;
	}
	public static Spanned sensorLabel()
	{
		return Html.fromHtml(UiHelper.resources.getString(R.string.set_sensor) +
			": <font color='#FF0000'>" + MyRender.sensorTitles[MyRender.sensorType] + "</font>");
	}
	/**
	 * Plays a preview note on channel index entryCount, past both entry indexes, after releasing
	 * all held notes so the preview sounds alone.
	 */
	public static void playNote(int program, int note)
	{
		MyRender.releaseAll();
		final int test_channel = entryCount;
		// 192: program change, 144: note on.
		MyMusic.sendMidi(-1, test_channel, 192, program, -1);
		// The note is the first data value and 0x7F the second. MidiNoteRunnable gets
		// the same value 300 ms later.
		MyMusic.sendMidi(-1, test_channel, 144, note, 0x7F);
		// The no-argument Handler posts to the calling thread's Looper, so this must run on a
		// thread that has one, normally the UI thread.
		new Handler().postDelayed(new MidiNoteRunnable(test_channel, note), 300);
	}
	public static void checkCurrentRadio(MyApp app, RadioGroup leftGroup, RadioGroup rightGroup)
	{
		RadioGroup activeGroup = (MyRender.titleLineIndex == 1) ? leftGroup : rightGroup;
		int index = (activeGroup == leftGroup) ? MyRender.activeChannel : MyRender.secondarySelection;
		RadioButton current;
		// Whichever group chose it, the index alone decides the button: 0 to 8 are in the left
		// group and 9 and up in the right, e.g. 12 checks the right group's child 3.
		if (index < 9)
		{
			current = (RadioButton)leftGroup.getChildAt(index);
		}
		else
		{
			current = (RadioButton)rightGroup.getChildAt(index - 9);
		}
		current.setChecked(true);
		app.updateTitle();
	}
	/**
	 * Selects the entry before changing its flag; with store false the change lasts only in
	 * memory.
	 */
	public static void setDrumChannel(int index, boolean enabled, boolean store)
	{
		MyRender.selectEntry(index);
		drumChannels[index] = enabled;
		if (store)
		{
			UiHelper.prefs.edit().putBoolean(kettleKeys[index], drumChannels[index]).apply();
		}
	}
	/**
	 * Releases all notes first, because favorsEnabled changes which pitch noteNumber returns for
	 * each key.
	 */
	public static void setMusicalNotes(boolean enabled, boolean store)
	{
		MyRender.releaseAll();
		favorsEnabled = enabled;
		if (store)
		{
			UiHelper.prefs.edit().putBoolean(keyFavors, favorsEnabled).apply();
		}
	}
	public static void showInputVelocity(RadioButton radioInputVelocity)
	{
		radioInputVelocity.setText(Html.fromHtml(UiHelper.resources.getString(R.string.input_vel) +
			": <font color='#FF0000'>&nbsp;&nbsp;" + MyRender.velocity + "</font>"));
	}
	public static void showKeyShift(RadioButton rb)
	{
		rb.setText(Html.fromHtml(UiHelper.resources.getString(R.string.key_shift) +
			": <font color='#FF0000'>&nbsp;&nbsp;" + MidiSong.keyShift + "</font>"));
	}
	/**
	 * Applies the volume to the player at once using the current gameStage, and saves it only when
	 * store is set.
	 */
	public static void setVolume(int deviceVolume, boolean store)
	{
		MidiSong.volume = deviceVolume;
		MyMusic.setMidiVolume(MidiSong.gameStage, MidiSong.volume);
		if (store)
		{
			UiHelper.prefs.edit().putInt(keyVolume, MidiSong.volume).apply();
		}
	}
	/**
	 * Shows the resolution name followed in parentheses by the tick divisor found through
	 * quantizeDivisors for the same quantizeMode, so currentSong must be loaded.
	 */
	public static void showNoteLevel(RadioButton rb)
	{
		String resolution = resolutionNames[MidiSong.quantizeMode] + "&nbsp;(" +
			MidiSong.currentSong.tickDivisors.get(MidiSong.quantizeDivisors[MidiSong.quantizeMode]).intValue() + ")";
		rb.setText(Html.fromHtml(UiHelper.resources.getString(R.string.note_level) +
			": <font color='#FF0000'>&nbsp;&nbsp;" + resolution + "</font>"));
	}
	/**
	 * Shows the tutorial page chosen by tutorialPage in a full-screen black dialog; the previous
	 * and next listeners receive this fragment so they can change the page.
	 */
	public void showTutorial()
	{
		final AlertDialog tutorialDialog = new AlertDialog.Builder(app, android.R.style.Theme_Black_NoTitleBar).create();
		View view = app.getLayoutInflater().inflate(tutorialLayouts[tutorialPage], null);
		AlertController alert = tutorialDialog.d;
		alert.h = view;
		alert.i = 0;
		alert.n = true;
		alert.j = 0;
		alert.k = 0;
		alert.l = 0;
		alert.m = 0;
		String left_arrow = app.getString(R.string.button_prev);
		// -3 and -1 are the neutral and positive button ids of DialogInterface, carrying the
		// previous and next captions.
		tutorialDialog.d.e(-3, left_arrow, new TutorialPrevPageListener(this), null, null);
		String right_arrow = app.getString(R.string.button_next);
		tutorialDialog.d.e(-1, right_arrow, new TutorialNextPageListener(this), null, null);
		tutorialDialog.show();
		// Looked up after show(), once the dialog's layout is in place; page 0 is titled with 101.
		TextView title = tutorialDialog.findViewById(R.id.title_tutorial);
		title.setText(String.format("%s %s %s", UiHelper.currentTitle, app.getString(R.string.button_tutorial),
			tutorialPage + 101));
		// Button colors are also set after show(), because the buttons only exist once the dialog
		// is showing.
		tutorialDialog.c(-3).setTextColor(0xFFFF00FF);
		tutorialDialog.c(-1).setTextColor(0xFF00FF00);
	}
	@SuppressLint("ClickableViewAccessibility")
	public final void fillNoteGrid(GridLayout grid, boolean zombie, int activeIndex)
	{
		// Sorting works in place on the shared favoriteNotes array, so every other reader sees the
		// sorted order too.
		if (MyRender.notesSorted)
		{
			Arrays.sort(MyRender.favoriteNotes);
		}
		// The grid must not hold more children than favoriteNotes has entries; each cell's content
		// description holds its raw pitch number.
		for (int index = 0; index < grid.getChildCount(); ++index)
		{
			TextView text = (TextView)grid.getChildAt(index);
			int pitch = MyRender.favoriteNotes[index];
			text.setText(MidiEvent.noteName(MidiSong.blankSong.keySignature, pitch));
			text.setContentDescription(String.valueOf(pitch));
			if (index == activeIndex)
			{
				text.setBackgroundColor(app.getColor(R.color.colorLime));
				// The lime highlight on the active cell is temporary; TextBackgroundRunnable gets
				// the cell 400 ms later.
				new Handler().postDelayed(new TextBackgroundRunnable(text), 400);
			}
			if (zombie)
			{
				text.setOnTouchListener(new FavorMenuTouchListener(this, text, index, grid));
				text.setOnLongClickListener(new PresetLongClickListener(text));
			}
		}
	}
	@SuppressLint("ClickableViewAccessibility")
	public final void updateKeyGrid(boolean attachListeners)
	{
		// Does nothing until keyGrid has been assigned.
		if (keyGrid == null)
		{
			return;
		}
		// octaves[1] of 0, 1 or 2 gives -12, 0 or +12. With noteMin 48, favorites off and
		// octaves[1] 2, cell 0 shows pitch 60.
		int offset = (octaves[1] - 1) * 12;
		for (int index = 0; index < keyGrid.getChildCount(); ++index)
		{
			TextView text = (TextView)keyGrid.getChildAt(index);
			text.setText(MidiEvent.noteName(MidiSong.blankSong.keySignature, noteNumber(index, offset)));
			if (attachListeners)
			{
				text.setOnTouchListener(new ColorTouchListener(this, text, index));
			}
		}
	}
	/**
	 * Inflates R.xml.preferences into a PreferenceScreen, optionally narrows it to the screen
	 * named by rootKey, and then sets listeners, titles and summaries on the rows found by key.
	 */
	@Override
	public void c(Bundle savedInstanceState, String rootKey)
	{
		final PreferenceManager manager = c;
		if (manager == null)
		{
			// The PreferenceManager must exist before this runs; without it nothing can be
			// inflated.
			throw new RuntimeException("This should be called after super.onCreate.");
		}
		Context context = getContext();
		boolean stateChanged = false,
			active = !MidiSong.gameStage;
		manager.e = true;
		PreferenceXmlInflater inflater = new PreferenceXmlInflater(context, manager);
		XmlResourceParser parser = context.getResources().getXml(R.xml.preferences);
		Preference root;
		// The finally block closes the parser even when inflation throws.
		try
		{
			root = inflater.inflate(parser, null);
		}
		finally
		{
			parser.close();
		}
		// The XML root must be a PreferenceScreen, or this cast throws ClassCastException.
		final PreferenceScreen rootScreen = (PreferenceScreen)root;
		Preference activity = rootScreen;
		activity.p(manager);
		SharedPreferences.Editor editor = manager.d;
		if (editor != null)
		{
			editor.apply();
		}
		manager.e = false;
		// A non-null rootKey must name a PreferenceScreen inside the root; any other preference,
		// or none, raises IllegalArgumentException.
		if (rootKey != null)
		{
			Preference preferenceScreen = rootScreen.H(rootKey);
			if (!(preferenceScreen instanceof PreferenceScreen))
			{
				throw new IllegalArgumentException("Preference object with key " + rootKey +
					" is not a PreferenceScreen");
			}
			activity = preferenceScreen;
		}
		PreferenceScreen targetPreference = (PreferenceScreen)activity;
		PreferenceGroup previousScreen = c.g;
		// Only a screen different from the current one is installed, and only then is the change
		// flagged.
		if (targetPreference != previousScreen)
		{
			if (previousScreen != null)
			{
				previousScreen.s();
			}
			c.g = targetPreference;
			stateChanged = true;
		}
		if (stateChanged && targetPreference != null)
		{
			e = true;
			// Message 1 is queued only when f is set and none is already pending, so repeated
			// calls do not pile up duplicates.
			if (f && !h.hasMessages(1))
			{
				h.obtainMessage(1).sendToTarget();
			}
		}
		// The favorites row is enabled only outside gameStage; its summary resource follows
		// favorsEnabled.
		CheckBoxPreference cb = (CheckBoxPreference)a(keyFavors);
		cb.f = new PreferenceActionListener(cb);
		cb.setSummary(favorsEnabled ? R.string.sum_favors : R.string.sun_favors);
		// Enabled state follows !gameStage and is changed, with its notifications, only when it
		// differs.
		if (cb.q != active)
		{
			cb.q = active;
			cb.notifyDependencyChange(cb.shouldDisableDependents());
			cb.m();
		}
		for (int i = 0; i < entryCount; ++i)
		{
			// Both arrays hold two resources and are indexed by entry, so they match entryCount
			// being 2.
			int[] enableResources = new int[] { R.string.sum_kettle, R.string.sum_rhythm },
				disableResources = new int[] { R.string.sun_kettle, R.string.sun_rhythm };
			cb = (CheckBoxPreference)a(kettleKeys[i]);
			cb.f = new DrumChannelPreferenceListener(this, i, cb, enableResources, disableResources);
			cb.setTitle(presetLabel(i));
			cb.setSummary(drumChannels[i] ? enableResources[i] : disableResources[i]);
			if (cb.q != active)
			{
				cb.q = active;
				cb.notifyDependencyChange(cb.shouldDisableDependents());
				cb.m();
			}
		}
		cb = (CheckBoxPreference)a(keyPrompt);
		cb.f = new ActionListener(cb);
		cb.setTitle(sensorLabel());
		cb.setSummary(UiHelper.toastEnabled ? R.string.sum_prompt : R.string.sun_prompt);
		// Speech is allowed only while neither MIDI nor sample playback is active; the row attach
		// listener later reads this flag to enable the spoken row.
		speechAllowed = !PlayerController.isMidiActive() && !PlayerController.isSampleActive();
		cb = (CheckBoxPreference)a(keySpeech);
		cb.f = new SpeechPreferenceListener(this, cb);
		cb.setTitle(speedLabel(speechAllowed));
		cb.setSummary(UiHelper.speechEnabled ? R.string.sum_speech : R.string.sun_speech);
		SeekBarPreference sb = (SeekBarPreference)a(keyVolume);
		sb.f = new PreferenceActionListener(sb);
		sb.setTitle(volumeLabel());
		SwitchPreference sp = (SwitchPreference)a(keyOutput);
		sp.f = new SettingsMenuListener(sp);
		Preference p = a(getString(R.string.key_launch));
		p.setTitle(getString(R.string.set_launch) +
			": " + UiHelper.launchCount);
		// The default time zone is set again on each call, so the first launch time is formatted
		// in the device's current zone.
		UiHelper.DATE_TIME_FORMAT.setTimeZone(TimeZone.getDefault());
		p.setSummary(getString(R.string.sum_launch) +
			" " + UiHelper.DATE_TIME_FORMAT.format(new Date(UiHelper.firstLaunchTime)));
		p = a(getString(R.string.key_memory));
		// readMemory runs for the title before the summary reads totalMemory, so the total shown
		// is the one just measured.
		p.setTitle(getString(R.string.set_memory) + ": " +
			readMemory() + "M");
		p.setSummary(getString(R.string.sum_memory) +
			" " + totalMemory + "M");
		// Sizes are divided by 1048576 with integer division, so 1572864 bytes shows as 1M.
		StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
		p = a(getString(R.string.key_storage));
		p.setTitle(getString(R.string.set_storage) + ": " +
			statFs.getAvailableBytes() / 1048576 + "M");
		p.setSummary(getString(R.string.sum_storage) +
			" " + statFs.getTotalBytes() / 1048576 + "M");
	}
	/**
	 * Attach listener for the preference rows. OptionClickListener reaches the fragment through it.
	 */
	public abstract class RowAttachListener implements RecyclerView.OnChildAttachStateChangeListener
	{
		/**
		 * Equal to SettingsFragment.this, fixed when the listener is created.
		 */
		public final SettingsFragment fragment = SettingsFragment.this;
	}
	/**
	 * Sets the parent background before the list is built and registers a listener that styles
	 * each preference row as it attaches.
	 */
	@Override
	public RecyclerView d(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
	{
		parent.setBackgroundColor(app.getColor(R.color.colorMoccasin));
		RecyclerView recycler = super.d(inflater, parent, savedInstanceState);
		RecyclerView.OnChildAttachStateChangeListener listener = new RowAttachListener()
		{
			@Override
			public void b(View view) { }
			@Override
			public void a(View view)
			{
				// Only LinearLayout rows are styled; any other attached view is skipped.
				if (!(view instanceof LinearLayout))
				{
					return;
				}
				// The row's index is the child count minus one at attach time, e.g. 2 when the
				// third row attaches. Index 1 is the normal row, 4 the keys row and 5 the spoken
				// row.
				int index = recycler.getChildCount() - 1,
					activeColor = 0;
				boolean normal = (index == 1),
					keys = (index == 4),
					spoken = (index == 5);
				LinearLayout layout = (LinearLayout)view;
				if (normal)
				{
					firstLayout = layout;
				}
				// In the normal row each child's top padding is cut to a quarter (16 becomes 4);
				// in every other row it becomes 0.
				for (int childIndex = layout.getChildCount() - 1; childIndex >= 0; --childIndex)
				{
					TextView childView = null;
					View child = layout.getChildAt(childIndex);
					int topPadding = normal ? child.getPaddingTop() / 4 : 0;
					child.setPadding(
						child.getPaddingLeft(),
						topPadding,
						child.getPaddingRight(),
						child.getPaddingBottom());
					// Only the second child of rows 1 to 5 is colored and wired, and only when it
					// is a RelativeLayout whose first child is a TextView.
					if (1 <= index && index <= 5 && childIndex == 1)
					{
						if (child instanceof RelativeLayout)
						{
							View firstChild = ((RelativeLayout)child).getChildAt(0);
							if (firstChild instanceof TextView)
							{
								childView = (TextView)firstChild;
								if (keys)
								{
									childView.setEnabled(!MidiSong.gameStage);
								}
								if (spoken)
								{
									childView.setEnabled(speechAllowed);
								}
								// The normal row is always magenta; the others are violet when
								// enabled and gray when not, with the keys row enabled outside
								// gameStage and the spoken row while speechAllowed.
								int colorResource = childView.isEnabled() ? R.color.colorViolet : R.color.colorGray;
								activeColor = Color.MAGENTA;
								if (!normal)
								{
									activeColor = app.getColor(colorResource);
								}
								childView.setTextColor(activeColor);
							}
						}
						// Rows 2 to 5 get a click listener; childView stays null when the child
						// had no TextView to color.
						if (index > 1)
						{
							child.setOnClickListener(new OptionClickListener(this, index, childView, child, keys, spoken));
						}
					}
				}
			}
		};
		// The list is created when absent, so adding the listener never meets null.
		if (recycler.C == null)
		{
			recycler.C = new ArrayList<>();
		}
		recycler.C.add(listener);
		return recycler;
	}
	/**
	 * Index 0 gives the device label and 1 the preset label, each followed in red by the name of
	 * the program stored for that entry.
	 */
	public final Spanned presetLabel(int index)
	{
		int[] presetResources = new int[]
		{
			R.string.set_device,
			R.string.set_preset
		};
		return Html.fromHtml(getString(presetResources[index]) +
			": <font color='#FF0000'>" + MidiSong.presetNames[programs[index]] + "</font>");
	}
	/**
	 * Builds the reverb or chorus type popup from R.menu.menu_type; SubMenuListener receives the
	 * views and the reverb argument to act on the choice.
	 */
	public void showTypeMenu(TextView textView, int reverb, View anchor, View leftView)
	{
		final PopupMenu menuButton = new PopupMenu(app, anchor);
		menuButton.inflate(R.menu.menu_type);
		menuButton.d = new SubMenuListener(this, menuButton, leftView, reverb, textView);
		UiHelper.setAdVisible(false);
		menuButton.e = ReverbMenuListener.modeFirst;
		UiHelper.forceMenuIcons(app, menuButton);
	}
	@SuppressLint("InflateParams")
	public void showEditedTracks(MyApp app)
	{
		// Returns without showing anything when tracksEdited is already set.
		if (MyMusic.tracksEdited)
		{
			return;
		}
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(app, R.style.DialogTheme);
		View view = app.getLayoutInflater().inflate(R.layout.edited_tracks, null);
		dialogBuilder.setView(view);
		final AlertDialog tracksDialog = dialogBuilder.create();
		tracksDialog.show();
		Window window = tracksDialog.getWindow();
		if (window != null)
		{
			// The dim behind the dialog is cleared and the window pinned to the bottom.
			window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			WindowManager.LayoutParams windowAttributes = window.getAttributes();
			windowAttributes.gravity = Gravity.BOTTOM;
			// The dialog is anchored to the bottom, with height origin.y - topOffset +
			// actionBarSize.
			window.setLayout(windowAttributes.width, CanvasPainter.origin.y - UiHelper.topOffset + CanvasPainter.actionBarSize);
		}
		TextView tv = tracksDialog.findViewById(R.id.title_text);
		TooltipCompat.setTooltipText(tv, tv.getContentDescription());
		RadioGroup leftGroup = tracksDialog.findViewById(R.id.group_one);
		RadioGroup rightGroup = tracksDialog.findViewById(R.id.group_two);
		RadioSelectListener selectListener = new RadioSelectListener(leftGroup, rightGroup, app);
		// Builds 17 buttons: 0 to 8 go into the left group and 9 to 16 into the right, so
		// ChannelMapping.colors needs at least 17 entries.
		for (int i = 0; i < 17; ++i)
		{
			RadioButton rb = new RadioButton(app);
			(i < 9 ? leftGroup : rightGroup).addView(rb);
			rb.setPadding(0, MyRender.itemPadding, 0, MyRender.itemPadding);
			rb.setSingleLine(true);
			rb.setEllipsize(TextUtils.TruncateAt.END);
			rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.resources.getDimension(R.dimen.datum_text));
			rb.setTextColor(ChannelMapping.colors[i]);
			rb.setOnClickListener(selectListener);
			// Returning true marks every long press as handled, so nothing else reacts to it.
			rb.setOnLongClickListener(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View view)
				{
					return true;
				}
			});
		}
		// Left buttons take the names of tracks 0 to 8 and right buttons those of tracks 9 to 16,
		// so currentSong must hold at least 17 tracks.
		for (int i = 0; i <= 8; ++i)
		{
			((RadioButton)leftGroup.getChildAt(i)).setText(MidiSong.currentSong.tracks.get(i).trackName);
			if (i < 8)
			{
				((RadioButton)rightGroup.getChildAt(i)).setText(MidiSong.currentSong.tracks.get(i + 9).trackName);
			}
		}
		// The title line is checked before its listener is set, so this first check does not reach
		// RadioCheckedListener.
		RadioGroup titleLine = tracksDialog.findViewById(R.id.title_line);
		((RadioButton)titleLine.getChildAt(MyRender.titleLineIndex)).setChecked(true);
		titleLine.setOnCheckedChangeListener(new RadioCheckedListener(leftGroup, rightGroup, app));
		checkCurrentRadio(app, leftGroup, rightGroup);
	}
	/**
	 * Sets up the octave dialog for one entry: its octave choice, drum and favorites checkboxes,
	 * then makes the entry active and sends its program change.
	 */
	public void setupOctaveDialog(AlertDialog octaveDialog, int index)
	{
		RadioGroup octaveGroup = octaveDialog.findViewById(R.id.title_line);
		TooltipCompat.setTooltipText(octaveGroup, octaveGroup.getContentDescription());
		int[] lowHighResources = new int[]
		{
			R.id.octave_minus,
			R.id.minimum_key,
			R.id.octave_plus
		};
		RadioButton[] lowerHigherArray = new RadioButton[3];
		// Listeners go on before the initial check, so OctaveCheckListener also receives that
		// check when the button was not already checked.
		for (int i = 0; i < lowerHigherArray.length; ++i)
		{
			lowerHigherArray[i] = octaveDialog.findViewById(lowHighResources[i]);
			lowerHigherArray[i].setOnCheckedChangeListener(new OctaveCheckListener(this, index, i));
		}
		// octaves[index] must be 0, 1 or 2, the positions of the minus, base and plus buttons.
		lowerHigherArray[octaves[index]].setChecked(true);
		CheckBox cb = octaveDialog.findViewById(R.id.drum_channel);
		// The checkbox is set before its listener, so loading the saved state sends no toggle.
		cb.setChecked(drumChannels[index]);
		cb.setOnCheckedChangeListener(new DrumChannelToggleListener(index));
		Paint paint = CanvasPainter.paint;
		// The label is replaced only when a paint exists and lacks a glyph for the drum_channel
		// text.
		if (paint != null && !paint.hasGlyph(UiHelper.resources.getString(R.string.drum_channel)))
		{
			cb.setText("\uD83D\uDC4F"); // Clapping.
		}
		cb = octaveDialog.findViewById(R.id.musical_notes);
		cb.setChecked(favorsEnabled);
		cb.setOnCheckedChangeListener(new MusicalNotesSwitchListener(this));
		// After the entry is selected and made active, the volume is applied and the stored
		// program sent as a program change (192) on the current channel.
		MyRender.selectEntry(index);
		MyMusic.SetActiveEntry(index);
		MyMusic.setMidiVolume(MidiSong.gameStage, MidiSong.volume);
		MyMusic.sendMidi(MyRender.currentChannel(), index, 192, programs[index], -1);
	}
	public final int readMemory() // Returns available memory in MB and stores the total size in totalMemory.
	{
		ActivityManager acm = (ActivityManager)app.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		// With no ActivityManager the info fields stay 0, so both values come out as 0.
		if (acm != null)
		{
			acm.getMemoryInfo(info);
		}
		// Bytes are divided by 1048576 and truncated to whole megabytes, so 1.5 GiB of total
		// memory gives 1536.
		totalMemory = (int)(info.totalMem / 1048576);
		return (int)(info.availMem / 1048576);
	}
}
