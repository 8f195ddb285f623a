/*
 * A fragment that lists a song's channels as check boxes, and the screen renderer and live player
 * the rest of the app reaches through static fields and methods. The constructor wires the main
 * views, builds two octaves of touch keys, and stores itself in current, which every static method
 * that shows, plays or plots goes through, so one renderer must exist before any of them runs.
 * Notes played from songs, keys or the motion sensor are sent to the synthesizer and marked in
 * noteStates, so a channel can later be silenced. Played notes are also appended as timed points
 * to per-lane buffers. onLayoutChange sets the plot geometry that layoutTracks and beatX read when
 * the staves are drawn.
 */
package brabelio.midimuse;

import android.content.Context;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.VelocityMenuItemListener;
import app.listeners.TrackCheckListener;
import app.listeners.EllipsisToastListener;
import app.listeners.EventDialogLongClickListener;
import app.listeners.KeyTouchListener;
import app.listeners.MidiEvent;
import app.listeners.MusicIconLongClickListener;
import app.listeners.PlayerController;
import app.listeners.ViewLocationUpdater;
import app.ui.CanvasPainter;
import app.ui.UiHelper;

/**
 * The main-screen renderer and editor. It holds the screen geometry (units from ScreenLayoutTask,
 * the rest from the size of the plot view), the volume slider, the status texts, the piano keys
 * and the editor state, and draws the staves of the game stage and the note traces of the plot.
 * As a fragment it is the channel selection screen: one check box per channel of the song.
 */
public class MyRender extends Fragment implements View.OnLayoutChangeListener {

    //////////////////////////////// sizes, set by ScreenLayoutTask ////////////////////////////////
    public static float baseUnit, unit, unitX2, unitX3, unitX1_579, unitX0_3125, unitX0_75, unitX1_3125,
            unitX3Second, unitX4, unitX5, unitX2_75, unitX5_5;
    /**
     * unitPairSmall[0] is the half height of each note bar that layoutTracks draws.
     */
    public static final float[] unitPairLarge = new float[2], unitPairSmall = new float[2];
    public static int screenOffsetY, boardTop;

    //////////////////////////////// geometry of the plot view, set on layout //////////////////////
    // Beats run from baseTick at originX to the cursor at originX + viewWidth.
    public static int originX, viewWidth, pixelsPerUnit, stepSize, textY, topMargin, barTop, barBottom;
    public static float textSize;
    public static int trackLayoutStart, trackLayoutStartAlt, trackTop, trackBottom;
    /**
     * Top and bottom padding, in pixels, of each channel row on the selection screen.
     */
    public static int itemPadding = 8;
    public static int lines = 1;

    //////////////////////////////// plot options (graph_option) //////////////////////////////////
    // plotSampler shows lane 17, plotChannel the channel lanes, flipped swaps time and note axes.
    public static boolean plotSampler = true, plotChannel = true, flipped = false, drawn = false;

    //////////////////////////////// mixer, sensor, entries ////////////////////////////////////////
    public static int mixerType = 0;
    public static int sensorType = 0;
    /**
     * Parallel to SENSOR_TYPES: sensorType indexes both, so the two arrays must keep the same
     * order and length.
     */
    public static final String[] sensorTitles = {"Accelerometer", "Gyroscope", "Magnetic field", "Gravity",
            "Linear acceleration", "Rotation vector"};
    private static final int[] SENSOR_TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE,
            Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GRAVITY, Sensor.TYPE_LINEAR_ACCELERATION,
            Sensor.TYPE_ROTATION_VECTOR};
    // Labels of the entries 0 (device) and 1 (preset); the test entry 2 has none.
    public static final String[] instrumentNames = new String[SettingsFragment.entryCount + 1];
    public static int instrumentIndex = 0;

    //////////////////////////////// edited tracks and notes //////////////////////////////////////
    // titleLineIndex 1 edits the first (upper) track, 2 the second (lower) one; 0 is no track.
    public static int titleLineIndex = 1, activeChannel = 1, secondarySelection = 2;
    public static final int[] defaultFavoriteNotes = {48, 50, 52, 53, 55, 57, 59, 60, 62, 64, 65, 67};
    /**
     * A separate copy, so favourite notes can be changed while defaultFavoriteNotes keeps the
     * defaults.
     */
    public static final int[] favoriteNotes = defaultFavoriteNotes.clone();
    public static boolean notesSorted = false;
    public static int noteMin = 48, velocity = 100, instrument = 0, baseNote = 48;
    // Sampler settings of the gauge dialog: note scaling in percent and threshold in tenths.
    public static int tempoSetting = 100, velocityRange = 20;
    public static final int[] noteTicks = new int[128];
    public static final long[] pressTimes = new long[128];
    public static int[] labelIds = new int[0], altLabelIds = new int[0];
    public static int lowKey = 0, highKey = 127;

    //////////////////////////////// playback and drawing state ///////////////////////////////////
    public static int currentTick, currentTimeSignature, currentKeySignature, currentVelocity;
    public static int baseTick, scrollOffset, cursorX, cursorTick, trackTick;
    public static int playPosition, playOffset;
    public static final int[] displayParts = new int[3];
    // One byte per channel << 7 | note: the velocity of a sounding note.
    public static final byte[] noteStates = new byte[16 * 128];
    /**
     * The last note-on velocity per channel, set back to 0 by any note-off on that channel.
     */
    public static final byte[] velocities = new byte[16];
    // Lane 0 sampler, 1..16 channels, 17 sensor level, 18 touch dialog. Values are position << 8
    // | note, times are ms; noteCounts holds the newest index, -1 for an empty lane.
    public static final int[][] noteData = new int[19][256], noteTimes = new int[19][256];
    public static final int[] noteCounts = new int[19];

    static {
        // An empty lane counts -1, so that the first addPoint writes index 0.
        Arrays.fill(noteCounts, -1);
    }

    // The instance the static methods draw and report through.
    private static MyRender current;
    /**
     * Shared by sensor sampling and the touch lane; ResumeSensor and prepareTouch both reset it,
     * so currentPosition counts from whichever of them ran last.
     */
    private static long startTime;
    /**
     * songIndex is the next song event that feedChannels will inspect. sampleNote is the note the
     * sensor is sounding, or -1 for none.
     */
    private static int songIndex, sampleNote = -1;
    /**
     * The motion strength at the last sensor note change; later samples are compared against it.
     */
    private static float sampleLevel;

    public final MyApp app;
    public final SettingsFragment settings;
    public Slider slider;
    public Slider.OnChangeListener sliderListener;
    public View plotView, boardView;
    public TextView titleText, infoText, statusText;
    public Thread playThread;
    /**
     * The plot view's height from the last layout; addPoint uses it as the note-axis size when
     * flipped.
     */
    public int height;

    public MyRender(MyApp app, SettingsFragment settings) {
        this.app = app;
        this.settings = settings;
        current = this;
        instrumentNames[0] = app.getString(R.string.set_device);
        instrumentNames[1] = app.getString(R.string.set_preset);
        // The views come from activity_main, which is set before this renderer is made.
        slider = app.findViewById(R.id.slider);
        plotView = app.findViewById(R.id.image_view);
        // The geometry is recomputed on every layout of the plot view, so rotations and resizes
        // update it.
        plotView.addOnLayoutChangeListener(this);
        titleText = app.findViewById(R.id.title_text);
        infoText = app.findViewById(R.id.info_text);
        statusText = app.findViewById(R.id.status_text);
        EllipsisToastListener ellipsis = new EllipsisToastListener(app);
        titleText.setOnLongClickListener(ellipsis);
        infoText.setOnLongClickListener(ellipsis);
        statusText.setOnLongClickListener(ellipsis);
        app.findViewById(R.id.octave_dec).setOnClickListener(new ActionClickListener(app, 1));
        app.findViewById(R.id.octave_inc).setOnClickListener(new ActionClickListener2(app, 1));
        app.findViewById(R.id.editing_inc0).setOnClickListener(new ActionClickListener2(this));
        TextView pen = app.findViewById(R.id.pen_eraser0), eraser = app.findViewById(R.id.pen_eraser1);
        pen.setOnLongClickListener(new MusicIconLongClickListener(this, pen, eraser));
        boardView = app.findViewById(R.id.white_keys);
        // Two octaves: white keys in one row, black keys above them, or the bass row instead.
        int[] whites = {0, 2, 4, 5, 7, 9, 11, 12, 14, 16, 17, 19, 21, 23};
        // 24 slots, one per semitone in two octaves, holding the generated view ids of the key
        // labels.
        labelIds = new int[24];
        altLabelIds = new int[24];
        LinearLayout whiteRow = (LinearLayout) boardView;
        LinearLayout blackRow = app.findViewById(R.id.black_keys), bassRow = app.findViewById(R.id.black_bass);
        // Both upper rows start half a white key in, so each black key of weight 1 straddles the
        // boundary between two white keys.
        addSpace(blackRow, 0.5F);
        addSpace(bassRow, 0.5F);
        for (int i = 0; i < whites.length; i++) {
            int key = whites[i];
            // A white key is one view shared by both layouts, so both id tables hold the same id
            // for it.
            labelIds[key] = altLabelIds[key] = addKey(whiteRow, key, 0xFFFFFFFF, 0xFF000000);
            // A black key follows a white key only when the next white key is two semitones up.
            // For example, 0 then 2 gives black key 1, while 4 then 5, and the final 23, get a
            // spacer.
            boolean black = i + 1 < whites.length && whites[i + 1] == key + 2;
            if (black) {
                labelIds[key + 1] = addKey(blackRow, key + 1, 0xFF000000, 0xFFFFFFFF);
                // The alternative bass row uses the same keys with a dark grey background.
                altLabelIds[key + 1] = addKey(bassRow, key + 1, 0xFF303030, 0xFFFFFFFF);
            } else {
                addSpace(blackRow, 1.0F);
                addSpace(bassRow, 1.0F);
            }
        }
        // Posted to the view's queue so that it runs after this constructor, once the new keys are
        // attached.
        boardView.post(new ViewLocationUpdater(this));
    }

    /**
     * Adds an equal-width touch key (weight 1, 1 px side margins) that plays key offset index, and
     * returns its generated view id.
     */
    private int addKey(LinearLayout row, int index, int background, int text) {
        TextView key = new TextView(app);
        key.setId(View.generateViewId());
        key.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        key.setBackgroundColor(background);
        key.setTextColor(text);
        key.setClickable(true);
        key.setOnTouchListener(new KeyTouchListener(this, settings, index));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F);
        params.setMargins(1, 0, 1, 0);
        row.addView(key, params);
        return key.getId();
    }

    /**
     * A 1 px high spacer whose width is its layout weight, in white-key units.
     */
    private void addSpace(LinearLayout row, float weight) {
        row.addView(new View(app), new LinearLayout.LayoutParams(0, 1, weight));
    }

    /**
     * Plot geometry from the size of the plot view: a text row on top, the upper staff below it,
     * the lower staff from the middle, and the cursor at seven eighths of the width.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        // Example for an 800 × 640 view: topMargin 20, textSize 40, textY 40, barBottom 80,
        // originX 100, viewWidth 600, pixelsPerUnit 37, stepSize 18, trackLayoutStartAlt 360. The
        // cursor is then at x = 700.
        int width = right - left;
        height = bottom - top;
        topMargin = height / 32;
        textSize = height / 16.0F;
        textY = Math.round(textSize);
        barTop = 0;
        barBottom = textY * 2;
        originX = width / 8;
        viewWidth = width * 3 / 4;
        // Kept at 1 or more, because layoutTracks divides viewWidth by it.
        pixelsPerUnit = Math.max(1, viewWidth / 16);
        stepSize = Math.max(1, pixelsPerUnit / 2);
        trackLayoutStart = trackTop = barBottom;
        trackLayoutStartAlt = height / 2 + textY;
    }

    //////////////////////////////// the channel selection screen //////////////////////////////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.render_tracks, container, false);
        LinearLayout list = view.findViewById(R.id.track_list);
        MidiSong song = MidiSong.currentSong;
        // Slot 0 holds the tempo map: its row only lists its events. The channels are slots 1 to 16.
        for (int i = 0; i < song.tracks.size(); i++) {
            MidiSong.Track track = song.tracks.get(i);
            // Only slots 1 and up get a CheckBox; selectAll relies on this and casts every child
            // after the first.
            TextView row = i == 0 ? new TextView(requireContext()) : new CheckBox(requireContext());
            row.setText(track.trackName != null ? track.trackName : ChannelMapping.formatRowLabel(i, "---"));
            // ChannelMapping.colors must have an entry for every slot of the song.
            row.setTextColor(ChannelMapping.colors[i]);
            row.setSingleLine(true);
            row.setPadding(0, itemPadding, 0, itemPadding);
            row.setOnLongClickListener(new EventDialogLongClickListener(this, song, i));
            list.addView(row);
            if (i > 0) {
                CheckBox box = (CheckBox) row;
                // A channel without a program cannot be checked, and its box shows the track's
                // dirty flag.
                box.setEnabled(track.hasProgram());
                box.setChecked(track.dirty);
                box.setOnCheckedChangeListener(new TrackCheckListener(track));
            }
        }
        return view;
    }

    public void selectAll(boolean checked) {
        // The tracks are updated first, so boxes created later by onCreateView show the new state
        // even when no view exists now.
        List<MidiSong.Track> tracks = MidiSong.currentSong.tracks;
        // only the channels whose boxes can be checked, as below
        for (int i = 1; i < tracks.size(); i++) {
            if (tracks.get(i).hasProgram()) {
                tracks.get(i).dirty = checked;
            }
        }
        View view = getView();
        if (view == null) {
            return;
        }
        LinearLayout list = view.findViewById(R.id.track_list);
        // Child i is the row of track i, because onCreateView adds the rows in track order.
        for (int i = 1; i < list.getChildCount(); i++) {
            CheckBox box = (CheckBox) list.getChildAt(i);
            if (box.isEnabled()) {
                box.setChecked(checked);
            }
        }
    }

    //////////////////////////////// texts, slider, progress ///////////////////////////////////////

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        statusText.setText(subtitle);
    }

    /** Shows a state label such as button_playing in the title line; speak reads it out. */
    public void showStatus(String status, boolean speak) {
        titleText.setText(status);
        if (speak) {
            UiHelper.speak(status, 0);
        }
    }

    /** Percent and the time in ms, or -1 when there is none, in the info line. */
    public void setProgress(int percent, long time) {
        // With time -1 the line shows only "42%"; otherwise the formatted time follows after two
        // spaces.
        infoText.setText(time < 0 ? percent + "%" : percent + "%  " + MidiEvent.formatTime(time));
        if (time >= 0 && MyMusic.isMidiPlaying()) {
            feedChannels(time);
        }
    }

    /** Adds the notes the player has reached to the channel lanes. */
    private static void feedChannels(long time) {
        // Walks the player's event list alongside its time list, resuming from the static
        // songIndex between calls.
        List<MidiEvent> events = MyMusic.songEvents;
        long[] times = MyMusic.songTimes;
        // Restarts from the first event when the list shrank below the saved index or time went
        // backwards, as after a seek. trackTick holds the time of the previous call.
        if (songIndex > events.size() || trackTick > time) {
            songIndex = 0;
        }
        for (; songIndex < events.size() && songIndex < times.length && times[songIndex] <= time; songIndex++) {
            MidiEvent ev = events.get(songIndex);
            if (ev.isNoteOn()) {
                // The low nibble of the status is the channel, so channel 0 goes to lane 1 and
                // channel 15 to lane 16.
                addPoint((ev.code & 0x0F) + 1, ev.getData1(), (int) times[songIndex]);
            }
        }
        trackTick = (int) time;
    }

    public void hideSlider() {
        slider.setVisibility(View.INVISIBLE);
        // The listener is detached before its reference is dropped, and the plot view takes the
        // slider's place on screen.
        slider.m.remove(sliderListener);
        sliderListener = null;
        plotView.setVisibility(View.VISIBLE);
    }

    /**
     * The velocity popup: order 1 gives 127 and order k then 130 - 10 (k - 1), as VelocityMenuItemListener reads it.
     * radio is true when the view is the input velocity RadioButton, which then shows the value.
     */
    public void showMenu(View view, boolean radio) {
        PopupMenu popup = new PopupMenu(app, view);
        for (int order = 1; order <= 10; order++) {
            // Orders 1 to 10 give 127, 120, 110 and so on down to 40. The item equal to the
            // current velocity is checked.
            int value = order == 1 ? 127 : 130 - (order - 1) * 10;
            popup.b.add(1, 0, order, String.valueOf(value)).setChecked(value == velocity);
        }
        // Group 1 is exclusive, so only one velocity shows as checked.
        popup.b.setGroupCheckable(1, true, true);
        popup.d = new VelocityMenuItemListener(radio, view);
        UiHelper.forceMenuIcons(app, popup);
    }

    //////////////////////////////// playing ///////////////////////////////////////////////////////

    /**
     * Stops sampling and a render and turns the live notes off. A song that plays goes on: play
     * with both start options starts the song, then sampling through here.
     */
    public void stopPlayback() {
        // Unregisters the sensor, cancels a pending SAMPLE_END, and sends note-offs for every
        // sounding note.
        PauseSensor(true);
        PlayerController.midiPaused = false;
        PlayerController.sampling = false;
        PlayerController.stopping = false;
        app.updatePlayButton(true);
    }

    /** Stops the song and sampling after ms; the play button marks the stop as pending until then. */
    public void scheduleStop(int ms, int entry) {
        // Set at once so the play button shows the stop as pending; stopPlayback clears it when
        // the delay ends.
        PlayerController.stopping = true;
        UiHelper.mainHandler.postDelayed(() -> {
            MyMusic.stopMidiPlay();
            PlayerController.midiPlaying = false;
            stopPlayback();
        }, ms);
    }

    /**
     * Plays one event of the song on the synthesizer; record adds it to the edited song too. The
     * state is the track's channel + 1 (0 before its first channel event), so that the end of the
     * track can turn its notes off.
     */
    public int sendEvent(int state, MidiEvent ev, boolean record) {
        // the editor's key shift moves the notes played on the keys
        if (record && ev.isNote()) {
            // Data1 sits in bits 8 to 14 (mask 0x7F00), and the shifted note is clamped to 0..127.
            // For example, note 60 with keyShift 12 becomes 72, and note 120 with 12 becomes 127.
            ev.code = ev.code & ~0x7F00 | Math.max(0, Math.min(127, ev.getData1() + MidiSong.keyShift)) << 8;
        }
        int status = ev.code & 0xFF;
        // Code 0xFF | 0x2F << 8, packed as setMetaEvent packs it, is the MIDI end-of-track meta
        // event. It silences the channel this track last used.
        if (ev.isType(0x2FFF)) {
            if (state > 0) {
                releaseChannel(state - 1);
            }
            return state;
        }
        // System and meta events are neither sent nor recorded, and the state stays as it was.
        if (status >= 0xF0) {
            return state;
        }
        int channel = status & 0x0F, kind = status & 0xF0;
        // Program change and channel pressure carry one data byte, so data2 is passed as -1.
        int data2 = kind == 0xC0 || kind == 0xD0 ? -1 : ev.getData2();
        MyMusic.sendMidi(channel, 0, kind, ev.getData1(), data2);
        if (ev.isNoteOn()) {
            noteStates[channel << 7 | ev.getData1()] = (byte) data2;
            velocities[channel] = (byte) data2;
            currentVelocity = data2;
        } else if (ev.isNoteOff()) {
            noteStates[channel << 7 | ev.getData1()] = 0;
            velocities[channel] = 0;
        }
        if (record) {
            // Slot channel + 1 matches the channel slots 1 to 16 of the song's tracks.
            MidiSong.currentSong.addEvent(channel + 1, ev.getData1(), ev, false);
        }
        // Becomes the state passed with the track's next event.
        return channel + 1;
    }

    /** Moves the editor to the tick, so that the cursor follows playback and recording. */
    public void advanceTo(int tick) {
        playPosition = tick;
        // layoutTracks sets baseTick to scrollOffset minus the visible beats, so the cursor at the
        // right edge lands on this beat.
        playOffset = MidiSong.currentSong.measureAt(tick);
        scrollOffset = playOffset;
    }

    public void jumpTo(MyApp app, boolean toEnd) {
        MidiSong song = MidiSong.currentSong;
        // toEnd scrolls to the beat that holds song.offset; otherwise it scrolls to the start.
        scrollOffset = toEnd ? song.measureAt(song.offset) : 0;
    }

    /** True, with a message, when no track holds a note. */
    public boolean checkEmpty(List<MidiSong.Track> tracks) {
        // Returns at the first note found; an empty list, or tracks with no notes, reach the toast
        // and return true.
        for (MidiSong.Track track : tracks) {
            for (MidiEvent ev : track.events) {
                if (ev.isNote()) {
                    return false;
                }
            }
        }
        UiHelper.showToastCentered(app, app.getString(R.string.error_midi), 0, 0);
        return true;
    }

    /** Adds a default meta event at tick 0 of the tempo track when it has none of that type. */
    public static void setMetaEvent(int status, int type, byte[] data) {
        ArrayList<MidiEvent> events = MidiSong.currentSong.trackEvents(0);
        // Packed as setMetaEvent's callers and sendEvent read codes: status 0xFF with type 0x51
        // gives 0x51FF.
        int code = status | type << 8;
        for (MidiEvent ev : events) {
            if (ev.isType(code)) {
                // An existing event of that code is never replaced, so repeated calls add nothing.
                return;
            }
        }
        MidiSong.insertSorted(events, new MidiEvent(0L, code, data));
    }

    /** Shows a line such as the playing time at the top of the screen. */
    public static void showBanner(int status, int type, String text) {
        // The text is prefixed with an alarm-clock sign; status and type do not change the output.
        UiHelper.showToastTop(current.app, "\u23f0 " + text, 0, 0);
    }

    //////////////////////////////// live notes ////////////////////////////////////////////////////

    public static void selectEntry(int entry) {
        // Notes of the old entry are turned off first, since noteOff is later sent only to the new
        // entry's channel.
        releaseAll();
        instrumentIndex = entry;
    }

    /** The channel of the selected entry: the drum channel 9 when its kettle box is set. */
    public static int currentChannel() {
        return channelOf(instrumentIndex);
    }

    private static int channelOf(int entry) {
        // For example, entry 1 plays on channel 1, or on channel 9 when its drum box is set.
        return SettingsFragment.drumChannels[entry] ? 9 : entry;
    }

    /** Entry 0 (the sampler) draws in lane 0, the touch keys of entry 1 in lane 18. */
    public static void noteOn(int entry, int channel, int note) {
        // Uses the global velocity, which the velocity menu keeps within 40..127, so the byte
        // casts below stay positive.
        MyMusic.sendMidi(channel, entry, 0x90, note, velocity);
        noteStates[channel << 7 | note] = (byte) velocity;
        velocities[channel] = (byte) velocity;
        // The point's time is ms since startTime, so the lanes share the clock of the current
        // sampling or touch session.
        addPoint(entry == 0 ? 0 : 18, note, currentPosition());
    }

    public static void noteOff(int entry, int channel, int note, boolean plot) {
        MyMusic.sendMidi(channel, entry, 0x80, note, 0);
        noteStates[channel << 7 | note] = 0;
        velocities[channel] = 0;
        // plot false turns a note off without adding a point to the lane.
        if (plot) {
            addPoint(entry == 0 ? 0 : 18, note, currentPosition());
        }
    }

    public static void releaseAll() {
        for (int channel = 0; channel < 16; channel++) {
            releaseChannel(channel);
        }
    }

    /**
     * Sends note-offs only for notes marked as sounding, one message each, always as entry 0.
     */
    private static void releaseChannel(int channel) {
        for (int note = 0; note < 128; note++) {
            if (noteStates[channel << 7 | note] != 0) {
                MyMusic.sendMidi(channel, 0, 0x80, note, 0);
                noteStates[channel << 7 | note] = 0;
            }
        }
        velocities[channel] = 0;
    }

    /** After the touch keys of an entry close: its notes off and its lane cleared. */
    public static void refresh(int entry) {
        releaseChannel(channelOf(entry));
        // Lane 0 for entry 0, lane 18 for all other entries, as in noteOn.
        noteCounts[entry == 0 ? 0 : 18] = -1;
    }

    /** Starts the time of the touch lane before the touch keys open. */
    public void prepareTouch() {
        // Touch points then start near 0 ms; this also restarts the clock used by any sampling in
        // progress.
        startTime = SystemClock.elapsedRealtime();
        noteCounts[18] = -1;
    }

    //////////////////////////////// the sensor sampler ////////////////////////////////////////////

    public static void setMode(int mode) {
        MidiSong.viewMode = mode;
        cursorTick = 0;
        // A new mode starts with empty sampler and sensor-level lanes.
        noteCounts[0] = noteCounts[17] = -1;
    }

    /** Samples the chosen sensor every periodUs microseconds; the sample time starts now. */
    public static void ResumeSensor(int periodUs) {
        SensorManager manager = (SensorManager) current.app.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager.getDefaultSensor(SENSOR_TYPES[sensorType]);
        startTime = SystemClock.elapsedRealtime();
        sampleNote = -1;
        if (sensor != null) {
            // periodUs is the requested delivery period; samples may arrive faster or slower.
            manager.registerListener(SENSOR_LISTENER, sensor, periodUs);
        } else {
            // no motion comes from a missing sensor: the sample length alone ends the sampling
            UiHelper.mainHandler.postDelayed(SAMPLE_END, PlayerController.sampleSize);
        }
    }

    /**
     * A single shared instance, so PauseSensor can cancel it with removeCallbacks.
     */
    private static final Runnable SAMPLE_END = () -> current.stopPlayback();

    public static void PauseSensor(boolean release) {
        SensorManager manager = (SensorManager) current.app.getSystemService(Context.SENSOR_SERVICE);
        manager.unregisterListener(SENSOR_LISTENER);
        UiHelper.mainHandler.removeCallbacks(SAMPLE_END);
        // With release false, sounding notes and sampleNote are kept for a later resume.
        if (release) {
            releaseAll();
            sampleNote = -1;
        }
    }

    /** Milliseconds since the sampling or the touch keys started. */
    public static int currentPosition() {
        // elapsedRealtime is monotonic, so wall-clock changes do not move plot times.
        return (int) (SystemClock.elapsedRealtime() - startTime);
    }

    /**
     * The strength of the motion, scaled by tempoSetting percent, picks the note as the touch keys
     * do (from noteMin or, while they are on, among the favourite notes), shifted by the octave of
     * entry 0 (the gauge dialog's octave buttons). A note plays on entry 0 whenever the strength
     * moves by more than velocityRange tenths; lane 17 plots the raw level.
     */
    private static final SensorEventListener SENSOR_LISTENER = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // The sample time doubles as the cursor, and sampling ends once it reaches sampleSize
            // ms.
            int time = cursorTick = currentPosition();
            if (time >= PlayerController.sampleSize) {
                current.stopPlayback();
                return;
            }
            float sum = 0;
            // The magnitude of up to three axes. An accelerometer at rest gives about 9.81; with
            // tempoSetting 100 that rounds to index 10, with 50 to index 5.
            for (int i = 0; i < Math.min(3, event.values.length); i++) {
                sum += event.values[i] * event.values[i];
            }
            float level = (float) Math.sqrt(sum);
            int index = Math.round(level * tempoSetting / 100.0F);
            if (SettingsFragment.favorsEnabled) {
                // Keeps the index within the 12 favourite notes, 0 to 11.
                index = Math.min(index, favoriteNotes.length - 1);
            }
            // octaves[0] = 1 adds no shift; each step above adds 12 semitones. The result is
            // clamped to a valid MIDI note.
            int note = Math.max(0, Math.min(127, SettingsFragment.noteNumber(index, 12 * (SettingsFragment.octaves[0] - 1))));
            // Lane 17 gets every sample, including those below the threshold.
            addPoint(17, note, time);
            // velocityRange 20 means the strength must move by 2.0 or more. The first sample
            // always plays, because sampleNote is then -1.
            if (Math.abs(level - sampleLevel) * 10 < velocityRange && sampleNote >= 0) {
                return;
            }
            sampleLevel = level;
            int channel = channelOf(0);
            if (sampleNote >= 0) {
                noteOff(0, channel, sampleNote, true);
            }
            noteOn(0, channel, note);
            sampleNote = note;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    //////////////////////////////// the plot //////////////////////////////////////////////////////

    /** The note axis is the width, or the height when the plot is flipped. */
    private static void addPoint(int lane, int note, int time) {
        int[] values = noteData[lane], times = noteTimes[lane];
        // When n reaches 256, entries 128 to 255 move down to 0..127 and n becomes 128, so the
        // newest point is written at 128.
        int n = noteCounts[lane] + 1;
        if (n >= values.length) {
            // drops the older half
            int half = values.length / 2;
            System.arraycopy(values, half, values, 0, values.length - half);
            System.arraycopy(times, half, times, 0, times.length - half);
            n -= half;
        }
        int size = flipped ? current.height : CanvasPainter.origin.x;
        // Position is the note's share of the axis size. For example, note 64 with size 800 gives
        // 400 << 8 | 64; the low byte always holds the note.
        values[n] = (note * size / 128) << 8 | note;
        times[n] = time;
        noteCounts[lane] = n;
    }

    /** A dot with the note name at a plot point; x is on the note axis. */
    public static void drawMarker(int value, int x, int y) {
        // Swapping keeps x on the note axis whichever axis the plot uses for notes.
        if (flipped) {
            int swap = x;
            x = y;
            y = swap;
        }
        // At least 2 px, so markers stay visible when the unit sizes are small.
        float radius = Math.max(2.0F, unitX0_3125);
        CanvasPainter.paint.setColor(CanvasPainter.color);
        CanvasPainter.paint.setStyle(Paint.Style.FILL);
        CanvasPainter.canvas.drawCircle(x, y, radius, CanvasPainter.paint);
        // value & 0x7F takes the note from the packed lane value, named in the blank song's key
        // signature.
        CanvasPainter.drawText(x, y - radius, 0, 1, MidiEvent.noteName(MidiSong.blankSong.keySignature, value & 0x7F));
    }

    /** Clears the traces and shows the blank plot, after a song is loaded or the axes change. */
    public void redraw(MyApp app, boolean keepTraces) {
        if (!keepTraces) {
            Arrays.fill(noteCounts, -1);
        }
        // Always rewinds feedChannels and the scroll, even when the traces are kept.
        songIndex = 0;
        scrollOffset = baseTick = cursorTick = trackTick = 0;
        plotView.invalidate();
    }

    /** A time signature, packed numerator << 16 | denominator, as "3/4". */
    public String timeSignatureLabel(int timeSignature) {
        // For example, 3 << 16 | 4 = 196612 gives "3/4".
        return (timeSignature >> 16) + "/" + (timeSignature & 0xFFFF);
    }

    /** Steps a track number through 1 to 16. */
    public int stepTrack(int level, boolean up) {
        // Clamped, so 16 stepped up stays 16 and 1 stepped down stays 1.
        return Math.max(1, Math.min(16, level + (up ? 1 : -1)));
    }

    /**
     * Draws the staff of the first (upper) or second edited track from y = top: bar lines, the
     * notes from the start beat baseTick to the cursor, and the cursor. Returns the bottom.
     */
    public int layoutTracks(boolean upper, int top, List<MidiSong.Track> tracks) {
        MidiSong song = MidiSong.currentSong;
        // Whole beats that fit in the view, for example 600 / 37 = 16.
        int viewBeats = viewWidth / pixelsPerUnit;
        if (upper) {
            // Only the upper staff moves baseTick, so it must be drawn before the lower one for
            // both to share the same start.
            baseTick = scrollOffset - viewBeats;
        }
        int index = upper ? activeChannel : secondarySelection;
        int bottom = top + Math.round(unitX5);
        // An unset or missing track still reserves its five-unit height, so the layout below it
        // does not move.
        if (index < 1 || index >= tracks.size()) {
            return bottom;
        }
        MidiSong.Track track = tracks.get(index);
        if (upper) {
            instrument = Math.max(0, track.program);
        }
        // The staff lines lie at middle ± 2 gaps, from top + unit to top + 5 units, so the lowest
        // line is the bottom edge.
        float gap = unit, middle = top + unitX3;
        // five staff lines around the centre of the track's range
        CanvasPainter.setColor(0xFF808080);
        CanvasPainter.strokeWidth = 1;
        for (int i = -2; i <= 2; i++) {
            CanvasPainter.drawLine(originX, middle + i * gap, originX + viewWidth, middle + i * gap);
        }
        // Starts at beat 0 at the latest, so no bar lines are drawn before the song begins.
        for (int beat = Math.max(0, baseTick); beat <= baseTick + viewBeats; beat++) {
            if (song.isOnGrid(beat)) {
                float x = originX + (beat - baseTick) * pixelsPerUnit;
                CanvasPainter.drawLine(x, middle - 2 * gap, x, middle + 2 * gap);
            }
        }
        CanvasPainter.setColor(0xFF000000);
        // The track number is written at the left edge, beside the staff.
        CanvasPainter.drawText(0, middle, -1, 0, String.valueOf(index));
        // a semitone is 7/24 of a line gap, so an octave spans three and a half gaps
        float semitone = gap * 7.0F / 24.0F;
        // The alpha bits are forced so the channel colour is drawn opaque.
        CanvasPainter.setColor(ChannelMapping.colors[index] | 0xFF000000);
        for (Map.Entry<Integer, MidiSong.Span> entry : track.spanMap.entrySet()) {
            int note = entry.getKey() & 127;
            MidiSong.Span span = entry.getValue();
            // The span map key packs start tick << 7 | note, and the length is span.start above
            // bit 14.
            int start = entry.getKey() >> 7, end = start + (span.start >> 14);
            float x1 = beatX(song, start), x2 = beatX(song, end);
            // Spans wholly outside the view are skipped; the others are clipped to its edges
            // below.
            if (x2 < originX || x1 > originX + viewWidth) {
                continue;
            }
            // Notes above the track's rangeCenter are drawn higher, 7/24 of a gap per semitone.
            float y = middle - (note - track.rangeCenter) * semitone;
            CanvasPainter.drawRect(Math.max(originX, x1), y - unitPairSmall[0], Math.min(originX + viewWidth, x2), y + unitPairSmall[0]);
            // the editor options write each note's name and number beside it
            if (MidiSong.drawName || MidiSong.drawNumber) {
                String name = MidiSong.drawName ? MidiEvent.noteName(song.keySignature, note) : "";
                CanvasPainter.drawText(Math.max(originX, x1), y, -1, 0,
                        MidiSong.drawNumber ? (name + " " + note).trim() : name);
            }
        }
        CanvasPainter.setColor(0xFFFF0000);
        // The playback cursor is always at the right edge, originX + viewWidth.
        CanvasPainter.drawLine(originX + viewWidth, top, originX + viewWidth, bottom);
        // The second, translucent cursor is drawn only when it lies strictly inside the view.
        if (cursorX > 0 && cursorX < viewWidth) {
            CanvasPainter.setColor(0x80FF0000);
            CanvasPainter.drawLine(originX + cursorX, top, originX + cursorX, bottom);
        }
        return bottom;
    }

    private static float beatX(MidiSong song, int tick) {
        // Beat index plus the fraction of that beat already passed. For example, a beat starting
        // at tick 1920 with length 480 puts tick 2160 at beat + 0.5.
        int beat = song.measureAt(tick);
        double length = song.beatLengthAt(beat);
        // A beat length of 0 yields fraction 0 instead of dividing by zero.
        double fraction = length > 0 ? (tick - song.timeToTickValue(beat)) / length : 0;
        return (float) (originX + (beat + fraction - baseTick) * pixelsPerUnit);
    }

    /** The name of a track for its FF 03 event when the song is written. */
    public static String trackLabel(int track, int program) {
        // The US locale keeps the digits ASCII on any device. program must be a valid index into
        // presetNames.
        return String.format(UiHelper.LOCALE_US, "Track %d: %s", track, MidiSong.presetNames[program]);
    }

    /** The prefix of an event line: the file track the event was loaded from. */
    public static String fileTrackLabel(int fileTrack) {
        // Zero-padded to two digits, so file track 5 becomes "T05".
        return String.format(UiHelper.LOCALE_US, "T%02d", fileTrack);
    }
}
