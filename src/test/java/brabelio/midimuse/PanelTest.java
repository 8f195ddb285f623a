/*
 * Drives the player panel of a started app under Robolectric: it clicks views, taps popup items,
 * types into gauge fields and leaves them, and injects touches and accelerometer readings. The
 * effects are checked in the static fields of MidiSong, MyRender, PlayerController and
 * SettingsFragment, in the messages MyMusic.synth received, and in shared preferences. Most popups
 * start with an item that is not a setting, so an item index is usually the setting plus one.
 * AppStart.settle lets timed and posted work run, and sent(before) returns only the synthesizer
 * messages after a count taken beforehand, as hex status followed by decimal data. These fields
 * outlive a test, so each test puts back what it changed and stopAll resets the rest.
 */
package brabelio.midimuse;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.android.material.slider.Slider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.listeners.MidiEvent;
import app.listeners.PlayerController;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static brabelio.midimuse.UiSteps.menu;
import static brabelio.midimuse.UiSteps.sent;
import static brabelio.midimuse.UiSteps.tap;
import static brabelio.midimuse.UiSteps.viewWithText;
import static org.robolectric.Shadows.shadowOf;

/** The player panel: start options and gauge, sampler, touch keys, favourite notes and the sound popups. */
@RunWith(RobolectricTestRunner.class)
public class PanelTest {
    /**
     * JUnit makes a new instance per test, so this is null in stopAll when AppStart.start threw
     * and there is nothing to stop.
     */
    private MyApp app;

    @After
    public void stopAll() {
        // The tests share the app's static state: leave nothing running and the start options as shipped.
        if (app != null) {
            app.render.scheduleStop(0, -1);
            // Settling lets the scheduled stop run before the next test starts.
            AppStart.settle(10);
        }
        MidiSong.startOptionFlags[0] = true;
        MidiSong.startOptionFlags[1] = false;
        MidiSong.startOptionFlags[2] = false;
        // This is the shipped sample size, which the gauge shows divided by 1000, as 150.
        PlayerController.sampleSize = 150000;
    }

    //////////////////////////////// start options and gauge ////////////////////////////////////////

    @Test
    public void startOptionsToggleWhatPlayStarts() {
        app = AppStart.start();
        app.findViewById(R.id.option_play).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item 0 opens the gauge (see openGauge), so Player, Sampler and the recorder sit at items
        // 1, 2 and 3.
        assertEquals("Player", menu.getMenu().getItem(1).getTitle().toString());
        assertTrue(menu.getMenu().getItem(1).isChecked());
        // The microphone is not allowed, so the recorder cannot be chosen.
        assertFalse(menu.getMenu().getItem(3).isEnabled());

        tap(menu, 2);    // Sampler
        // Choosing the Sampler shows the shake prompt in the message view, which messageShown
        // reads only while it is visible.
        assertTrue(messageShown().contains(app.getString(R.string.prompt_shake)));
        app.findViewById(R.id.option_play).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().getItem(2).isChecked());
        tap(menu, 1);    // Player off
        // Player is startOptionFlags[0]; the sampler tests set index 1 directly to turn the
        // Sampler on.
        assertFalse(MidiSong.startOptionFlags[0]);
    }

    @Test
    public void gaugeDialogTakesValuesAndSetsDrumsAndFavourites() {
        app = AppStart.start();
        Dialog gauge = openGauge();
        // Opening selects entry 0 and sends its program to the synthesizer.
        assertTrue(sent(0).contains("c0 " + SettingsFragment.programs[0]));
        // With the shipped 150000, the field reads "150".
        assertEquals(String.valueOf(PlayerController.sampleSize / 1000), this.<EditText>in(gauge, R.id.sample_size).getText().toString());

        // Each entry commits when focus moves on (see enter). The sample size is stored as seconds
        // times 1000, so 60 becomes 60000, and the other fields store their numbers unchanged.
        enter(gauge, R.id.sample_size, "60");
        enter(gauge, R.id.delta_time, "120");
        enter(gauge, R.id.note_scaling, "200");
        enter(gauge, R.id.note_thresh, "15");
        enter(gauge, R.id.note_min, "40");
        this.<Spinner>in(gauge, R.id.spinner_keys).setSelection(3);
        // Settling lets the spinner's selection reach its listener before all the values are
        // checked.
        AppStart.settle(100);
        assertEquals(60000, PlayerController.sampleSize);
        assertEquals(120, MidiSong.blankSong.tempo);
        assertEquals(200, MyRender.tempoSetting);
        assertEquals(15, MyRender.velocityRange);
        assertEquals(40, MyRender.noteMin);
        assertEquals(3, MidiSong.blankSong.keySignature);

        // The drum switch saves key_kettle and moves the current channel to 9, and the
        // musical-notes switch saves key_favors.
        in(gauge, R.id.drum_channel).performClick();
        assertTrue(prefs().getBoolean(app.getString(R.string.key_kettle), false));
        assertEquals(9, MyRender.currentChannel());
        in(gauge, R.id.musical_notes).performClick();
        assertTrue(prefs().getBoolean(app.getString(R.string.key_favors), false));
        // Put back what the other tests expect.
        in(gauge, R.id.drum_channel).performClick();
        in(gauge, R.id.musical_notes).performClick();
        gauge.dismiss();
    }

    @Test
    public void gaugeFieldsRefuseValuesOutOfRange() {
        app = AppStart.start();
        Dialog gauge = openGauge();
        // 500 lies above the allowed range of 2 to 300 seconds, so it is clamped to 300, stored as
        // 300000, written back into the field and reported in a toast.
        enter(gauge, R.id.sample_size, "500");
        assertEquals(300000, PlayerController.sampleSize);
        assertEquals("300", this.<EditText>in(gauge, R.id.sample_size).getText().toString());
        assertEquals(app.getString(R.string.error_range) + " 2 and 300", ShadowToast.getTextOfLatestToast());

        // Below its lower bound, the scaling clamps to 20 in the same way.
        enter(gauge, R.id.note_scaling, "5");
        assertEquals(20, MyRender.tempoSetting);
        int threshold = MyRender.velocityRange;
        // A fraction is refused outright: error_size is shown and the field gets back the
        // threshold it held before.
        enter(gauge, R.id.note_thresh, "1.5");
        assertEquals(app.getString(R.string.error_size), ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(threshold), this.<EditText>in(gauge, R.id.note_thresh).getText().toString());

        // The lowest note is clamped while it is typed.
        this.<EditText>in(gauge, R.id.note_min).setText("3");
        // 3 becomes 33, the bottom of the 33 to 85 range, on the text change itself without any
        // focus move.
        assertEquals(33, MyRender.noteMin);
        assertEquals(app.getString(R.string.error_range) + " 33 and 85", ShadowToast.getTextOfLatestToast());
        // Leaves the lowest note at 48 before closing, because noteMin is static and later tests
        // derive notes from it.
        enter(gauge, R.id.note_min, "48");
        gauge.dismiss();
    }

    @Test
    public void whilePlayingTheStartOptionButtonOffersTheSensors() {
        app = AppStart.start();
        playButton().performClick();    // the song plays
        assertTrue(MyMusic.isMidiPlaying());

        app.findViewById(R.id.option_play).performClick();
        PopupMenu sensors = ShadowPopupMenu.getLatestPopupMenu();
        // While a song plays, the button opens the sensor menu instead of the start options. Item
        // 0 is its heading, so sensor type n is item n + 1.
        assertEquals(app.getString(R.string.set_sensor), sensors.getMenu().getItem(0).getTitle().toString());
        assertTrue(sensors.getMenu().getItem(MyRender.sensorType + 1).isChecked());
        // Item 2 is sensor type 1, kept in MyRender.sensorType and saved under
        // SettingsFragment.keySensor.
        tap(sensors, 2);    // Gyroscope
        assertEquals(1, MyRender.sensorType);
        assertEquals(1, prefs().getInt(SettingsFragment.keySensor, -1));
        // Puts type 0 back for the other tests.
        MyRender.sensorType = 0;
    }

    @Test
    public void playWithoutStartOptionAsksForOneAndRecorderNeedsTheMicrophone() {
        // Granting RECORD_AUDIO before start is what enables the recorder item at index 3, which
        // startOptionsToggleWhatPlayStarts finds disabled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        app = AppStart.start();
        MidiSong.startOptionFlags[0] = false;
        // With every start option off, play refuses, shows error_start and opens the start options
        // so one can be picked.
        playButton().performClick();
        assertTrue(messageShown().contains(app.getString(R.string.error_start)));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Player", menu.getMenu().getItem(1).getTitle().toString());
        assertTrue(menu.getMenu().getItem(3).isEnabled());
        assertFalse(PlayerController.checkBusy(app, false));
    }

    //////////////////////////////// sampler ///////////////////////////////////////////////////////

    @Test
    public void playWithPlayerAndSamplerStartsBoth() {
        app = AppStart.start();
        app.findViewById(R.id.option_play).performClick();
        // Player is already on from the shipped flags, so turning the Sampler on lets one press
        // start both.
        tap(2);    // Sampler on beside the Player
        playButton().performClick();
        assertTrue(MyMusic.isMidiPlaying());
        assertTrue(PlayerController.sampling);
    }

    @Test
    public void samplerTurnsMotionIntoNotesUntilPlayIsPressedAgain() {
        app = AppStart.start();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added before play so that the sampler finds it and registers the
        // single listener checked below.
        shadowSensors.addSensor(accelerometer);
        app.findViewById(R.id.option_play).performClick();
        tap(1);    // Player off
        app.findViewById(R.id.option_play).performClick();
        tap(2);    // Sampler on

        // With Player off and Sampler on, play starts only the sampler, and the title changes to
        // button_sampling.
        playButton().performClick();
        assertTrue(PlayerController.sampling);
        assertEquals(app.getString(R.string.button_sampling), app.render.titleText.getText().toString());
        assertEquals(1, shadowSensors.getListeners().size());
        // Counting the messages first lets sent(before) return only what the readings produce.
        int before = MyMusic.synth.messages.size();
        // Resting gives the lowest note plus the scaled strength of gravity; a shake a higher note.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.8F}).build());
        AppStart.settle(200);
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{12, 0, 9.8F}).build());
        // The note is noteMin plus the reading's strength scaled by tempoSetting as a percentage.
        // With noteMin 48 and tempoSetting 100, rest gives 48 + round(9.8) = 58 and the shake
        // gives 48 + round(15.4) = 63.
        int low = MyRender.noteMin + Math.round(9.8F * MyRender.tempoSetting / 100), high = MyRender.noteMin + Math.round(15.4F * MyRender.tempoSetting / 100);
        // A new reading ends the sounding note before starting the next one, which gives on, off,
        // on.
        assertEquals(Arrays.asList("90 " + low, "80 " + low, "90 " + high), sent(before));
        // The sampler lane has a point for each note on and off, the level lane one per motion.
        assertEquals(2, MyRender.noteCounts[0]);
        // The stored point holds the shake's note in its low seven bits, the MIDI note range.
        assertEquals(high, MyRender.noteData[0][2] & 0x7F);
        assertEquals(1, MyRender.noteCounts[17]);

        // Pressing play again stops sampling, unregisters the listener and ends the last note, and
        // sent(size - 1) picks that note off out as the newest message.
        playButton().performClick();
        AppStart.settle(200);
        assertFalse(PlayerController.sampling);
        assertTrue(shadowSensors.getListeners().isEmpty());
        assertEquals(Arrays.asList("80 " + high), sent(MyMusic.synth.messages.size() - 1));
    }

    @Test
    public void samplerFollowsTheOctaveAndFavouritesAndStopsAfterTheSampleLengthOfTheGauge() {
        app = AppStart.start();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        Dialog gauge = openGauge();
        // Sets a two-second sample, one octave up and favourite notes on. These settings stay in
        // static fields until they are reset at the end.
        enter(gauge, R.id.sample_size, "2");
        in(gauge, R.id.octave_plus).performClick();
        assertEquals(app.getString(R.string.octave_up), ShadowToast.getTextOfLatestToast());
        in(gauge, R.id.musical_notes).performClick();    // favourite notes on
        gauge.dismiss();
        MidiSong.startOptionFlags[0] = false;
        MidiSong.startOptionFlags[1] = true;

        playButton().performClick();
        int before = MyMusic.synth.messages.size();
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.8F}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{12, 0, 9.8F}).build());
        // the scaled strength picks a favourite, and a shake beyond the last one stays on the last
        int low = MyRender.favoriteNotes[Math.min(11, Math.round(9.8F * MyRender.tempoSetting / 100))] + 12;
        int high = MyRender.favoriteNotes[Math.min(11, Math.round(15.4F * MyRender.tempoSetting / 100))] + 12;
        assertEquals(Arrays.asList("90 " + low, "80 " + low, "90 " + high), sent(before));
        // This passes the 2000 ms sample. The assertions follow one more reading and expect
        // sampling ended and the listener removed.
        AppStart.settle(2100);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.8F}).build());
        assertFalse(PlayerController.sampling);
        assertTrue(sensors.getListeners().isEmpty());
        // Undoes the octave step and the favourite switch made in the gauge, for later tests.
        SettingsFragment.octaves[0] = 1;
        SettingsFragment.favorsEnabled = false;
    }

    @Test
    public void samplingWithoutTheSensorEndsAfterTheSampleLength() {
        app = AppStart.start();   // Robolectric's device has no motion sensor
        Dialog gauge = openGauge();
        enter(gauge, R.id.sample_size, "2");
        gauge.dismiss();
        MidiSong.startOptionFlags[0] = false;
        MidiSong.startOptionFlags[1] = true;
        playButton().performClick();
        assertTrue(PlayerController.sampling);
        // No reading arrives here, so the two-second limit alone ends sampling; 2100 ms passes it
        // with 100 ms to spare.
        AppStart.settle(2100);
        assertFalse(PlayerController.sampling);
    }

    //////////////////////////////// touch keyboard ////////////////////////////////////////////////

    @Test
    public void touchKeysPlayNotesOnTheCurrentChannel() {
        app = AppStart.start();
        menu(app, R.id.port_touch);
        Dialog keys = ShadowDialog.getLatestDialog();
        assertTrue(keys.isShowing());
        GridLayout grid = in(keys, R.id.grid_layout);
        // Keys run upward from noteMin, so the key at index 2 plays noteMin + 2 and is labelled
        // with that note's name in the current key signature.
        TextView key = (TextView) grid.getChildAt(2);
        int note = MyRender.noteMin + 2;
        assertEquals(MidiEvent.noteName(MidiSong.blankSong.keySignature, note), key.getText().toString());
        int channel = MyRender.currentChannel();
        // Channel 1 is current as shipped, so the key sends status 0x91 and ends the note with
        // 0x81.
        assertEquals(1, channel);

        int before = MyMusic.synth.messages.size();
        // A down followed by an up is one press: note on, then note off.
        touch(key, MotionEvent.ACTION_DOWN);
        touch(key, MotionEvent.ACTION_UP);
        assertEquals(Arrays.asList(Integer.toHexString(0x90 | channel) + " " + note,
                Integer.toHexString(0x80 | channel) + " " + note), sent(before));
        assertEquals(1, MyRender.noteCounts[18]);    // drawn in the touch lane
        // a cancelled touch ends the note and the gold too
        touch(key, MotionEvent.ACTION_DOWN);
        touch(key, MotionEvent.ACTION_CANCEL);
        // The fourth new message is the note off of the second press, sent on cancel.
        assertEquals(Integer.toHexString(0x80 | channel) + " " + note, sent(before).get(3));
        assertEquals(SettingsFragment.darkThreeColor, ((ColorDrawable) key.getBackground()).getColor());

        keys.dismiss();
        // Closing the keyboard resets its lane count to -1 and drops settings.keyGrid, and
        // settling lets that dismiss handling run first.
        AppStart.settle(100);
        assertEquals(-1, MyRender.noteCounts[18]);
        assertNull(app.settings.keyGrid);
    }

    //////////////////////////////// favourite notes ///////////////////////////////////////////////

    @Test
    public void favouriteNoteCellOffersNotesAndPlaysTheChoice() {
        app = AppStart.start();
        menu(app, R.id.port_favors);
        Dialog notes = ShadowDialog.getLatestDialog();
        GridLayout grid = in(notes, R.id.grid_layout);
        TextView cell = (TextView) grid.getChildAt(0);
        // Cells follow favoriteNotes in order, each named in the current key signature.
        assertEquals(MidiEvent.noteName(MidiSong.blankSong.keySignature, MyRender.favoriteNotes[0]), cell.getText().toString());

        // A tap, down then up, opens the note choice for this cell.
        touch(cell, MotionEvent.ACTION_DOWN);
        touch(cell, MotionEvent.ACTION_UP);
        PopupMenu choice = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(33, choice.getMenu().size());    // heading and notes 48..79
        // After the heading, the item index is note - 48 + 1, so note 70 is item 23.
        assertTrue(choice.getMenu().getItem(MyRender.favoriteNotes[0] - 48 + 1).isChecked());
        int before = MyMusic.synth.messages.size();
        tap(choice, 70 - 48 + 1);
        assertEquals(70, MyRender.favoriteNotes[0]);
        assertEquals(MidiEvent.noteName(MidiSong.blankSong.keySignature, 70), cell.getText().toString());
        // Settling gives the preview time to send its note off.
        AppStart.settle(400);
        // The test channel 2 gets the preset of entry 1, the note and, later, its end.
        assertEquals(Arrays.asList("c2 " + SettingsFragment.programs[1], "92 70", "82 70"), sent(before));

        before = MyMusic.synth.messages.size();
        grid.getChildAt(1).performLongClick();
        // The preset message comes first, so the long press's note on is the second message.
        assertEquals("92 " + MyRender.favoriteNotes[1], sent(before).get(1));
        notes.dismiss();
        // Restores the defaults, because favoriteNotes is static and later tests read it.
        System.arraycopy(MyRender.defaultFavoriteNotes, 0, MyRender.favoriteNotes, 0, MyRender.defaultFavoriteNotes.length);
    }

    @Test
    public void favouriteNotesSortAndReset() {
        app = AppStart.start();
        // Setting this before opening builds the grid with 79 in the first cell; each cell's
        // content description is its note number.
        MyRender.favoriteNotes[0] = 79;
        menu(app, R.id.port_favors);
        Dialog notes = ShadowDialog.getLatestDialog();
        GridLayout grid = in(notes, R.id.grid_layout);
        assertEquals("79", grid.getChildAt(0).getContentDescription().toString());

        in(notes, R.id.note_sorted).performClick();
        // Sorting moves 79 to the last of the twelve cells and leaves 50 lowest, since the default
        // 48 was replaced.
        assertEquals("79", grid.getChildAt(11).getContentDescription().toString());
        assertEquals("50", grid.getChildAt(0).getContentDescription().toString());
        // A second click toggles sorting off, yet the sorted order stays in favoriteNotes.
        in(notes, R.id.note_sorted).performClick();

        // The sorted notes stay; reset brings back the saved set.
        in(notes, R.id.note_reset).performClick();
        assertArrayEquals(MyRender.defaultFavoriteNotes, MyRender.favoriteNotes);
        assertEquals("48", grid.getChildAt(0).getContentDescription().toString());
        notes.dismiss();
    }

    //////////////////////////////// sound popups //////////////////////////////////////////////////

    @Test
    public void reverbPopupSetsTheSynthesizer() {
        app = AppStart.start();
        viewWithText(app, "Reverb").performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The checked item is reverbMode + 1, after the heading.
        assertTrue(menu.getMenu().getItem(PlayerController.reverbMode + 1).isChecked());
        tap(menu, 3);    // Hall
        // The synthesizer value is the item index minus two, so Hall at item 3 gives 1.
        assertEquals(1, MyMusic.synth.reverb);
        viewWithText(app, "Reverb").performClick();
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(3).isChecked());
    }

    @Test
    public void chorusPopupSetsTheSynthesizer() {
        app = AppStart.start();
        viewWithText(app, "Chorus").performClick();
        tap(1);    // Off
        // This follows the same mapping as reverb: Off at item 1 gives -1, and Chorus 4 at item 5
        // gives 3.
        assertEquals(-1, MyMusic.synth.chorus);
        tap(5);    // Chorus 4
        assertEquals(3, MyMusic.synth.chorus);
    }

    @Test
    public void mixerPopupSetsTheMixerType() {
        app = AppStart.start();
        viewWithText(app, "Mixer").performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().getItem(MyRender.mixerType + 1).isChecked());
        tap(menu, 3);    // Mixer 3
        // Item 3 gives mixer type 2, one less than the index, and the type is put back to 0
        // afterwards.
        assertEquals(2, MyRender.mixerType);
        MyRender.mixerType = 0;
    }

    @Test
    public void whilePlayingTheMixerShowsTheVolumeSliderWhichHidesAfterFiveSeconds() {
        app = AppStart.start();
        playButton().performClick();
        // The latest popup is kept so the test can show that a Mixer press opens none while
        // playing.
        PopupMenu before = ShadowPopupMenu.getLatestPopupMenu();
        viewWithText(app, "Mixer").performClick();
        assertSame(before, ShadowPopupMenu.getLatestPopupMenu());
        Slider slider = app.render.slider;
        assertEquals(View.VISIBLE, slider.getVisibility());
        // The slider takes the place of the plot while it shows.
        assertEquals(View.INVISIBLE, app.render.plotView.getVisibility());

        slider.setValue(40);
        // Moving the slider sets the synthesizer volume and saves it under key_volume.
        assertEquals(40, MyMusic.synth.volume);
        assertEquals(40, prefs().getInt(app.getString(R.string.key_volume), -1));
        // At 4 s after the move the slider still shows; by 5.5 s it is hidden and the plot is
        // back.
        AppStart.settle(4000);
        assertEquals(View.VISIBLE, slider.getVisibility());
        AppStart.settle(1500);
        assertEquals(View.INVISIBLE, slider.getVisibility());
        assertEquals(View.VISIBLE, app.render.plotView.getVisibility());

        // A second press hides it at once.
        viewWithText(app, "Mixer").performClick();
        // The first press shows the slider again and the second hides it without the delay.
        viewWithText(app, "Mixer").performClick();
        assertEquals(View.INVISIBLE, slider.getVisibility());
    }

    @Test
    public void channelPopupChoosesTheChannelOnceThePlotShowsNoChannels() {
        app = AppStart.start();
        menu(app, R.id.port_plots);
        Dialog options = ShadowDialog.getLatestDialog();
        // Turning off the plot's channel display is what lets the Chan popup choose a channel, and
        // MyRender.plotChannel is set back to true at the end.
        in(options, R.id.plot_channel).performClick();
        options.dismiss();

        viewWithText(app, "Chan").performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The chosen channel lives in PlayerController.speed and indexes the checked item
        // directly, with no heading offset; speed goes back to 1 at the end.
        assertTrue(menu.getMenu().getItem(PlayerController.speed).isChecked());
        tap(menu, 4);    // Channel 4
        viewWithText(app, "Chan").performClick();
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(4).isChecked());
        MyRender.plotChannel = true;
        PlayerController.speed = 1;
    }

    @Test
    public void rangePopupShowsTheRanges() {
        app = AppStart.start();
        viewWithText(app, "Range").performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("1 octave", menu.getMenu().getItem(1).getTitle().toString());
        // The first range, 1 octave at item 1, is checked as shipped.
        assertTrue(menu.getMenu().getItem(1).isChecked());
    }

    @Test
    public void resolutionPopupSetsTheQuantizeMode() {
        app = AppStart.start();
        viewWithText(app, "Grid").performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Items follow the heading, so quantizeMode n is item n + 1, and 1/8 at item 6 is mode 5.
        assertTrue(menu.getMenu().getItem(MidiSong.quantizeMode + 1).isChecked());
        assertEquals("1/8", menu.getMenu().getItem(6).getTitle().toString());
        int mode = MidiSong.quantizeMode;
        tap(menu, 6);
        assertEquals(5, MidiSong.quantizeMode);
        viewWithText(app, "Grid").performClick();
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(6).isChecked());
        MidiSong.quantizeMode = mode;
    }

    //////////////////////////////// helpers ///////////////////////////////////////////////////////

    private Dialog openGauge() {
        app.findViewById(R.id.option_play).performClick();
        // The gauge is item 0 of the start options menu, and the dialog it opens is the latest
        // one.
        tap(0);    // Options…
        Dialog gauge = ShadowDialog.getLatestDialog();
        assertTrue(gauge.isShowing());
        return gauge;
    }

    /** Types into a gauge field and moves on, as the user leaves the field. */
    private static void enter(Dialog dialog, int id, String text) {
        EditText field = dialog.findViewById(id);
        field.requestFocus();
        field.setText(text);
        // Moving focus to another field is what commits the value: from sample_size focus passes
        // to delta_time, and from every other field to sample_size.
        View other = dialog.findViewById(id == R.id.sample_size ? R.id.delta_time : R.id.sample_size);
        other.requestFocus();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T in(Dialog dialog, int id) {
        // The cast is unchecked, so the caller's type must match the view with that id, or the
        // cast fails where the result is used.
        return (T) dialog.findViewById(id);
    }

    /** A touch event; the view must take the down for the rest of the gesture to reach it. */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Builds a single-pointer event at (5, 5) inside the view, with its down time and event
        // time both now.
        MotionEvent event = MotionEvent.obtain(now, now, action, 5, 5, 0);
        boolean taken = view.dispatchTouchEvent(event);
        // Only a down must be consumed; later actions of a taken gesture may return false.
        assertTrue(taken || action != MotionEvent.ACTION_DOWN);
        // Returns the event to MotionEvent's pool.
        event.recycle();
    }

    private View playButton() {
        return app.findViewById(R.id.button_play);
    }

    private String messageShown() {
        // Returns an empty string while the message view is hidden, so a stale message left in it
        // cannot satisfy contains().
        return app.messageView.getVisibility() == View.VISIBLE ? app.messageView.getText().toString() : "";
    }

    private SharedPreferences prefs() {
        // These are the default shared preferences, where the app stores the settings the tests
        // read back.
        return PreferenceManager.getDefaultSharedPreferences(app);
    }
}
