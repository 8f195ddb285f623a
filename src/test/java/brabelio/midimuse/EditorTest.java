/*
 * Tests the game-stage editor in landscape by driving MyApp through its real views: the quick
 * menu, touches on the white keys and the staff, and the toolbar menu with its dialogs and popups.
 * Most tests begin with startComposing, which opens game stage, switches to the keyboard mode,
 * makes a new empty song and moves to the beginning. Presses then record notes into
 * MidiSong.currentSong while MyMusic.synth collects the messages sent. Checks read the recorded
 * spans and events, the synthesizer's messages and the MIDI files that saves write through the
 * document picker. Timing rests on Robolectric's main-looper clock, which settle advances, so a
 * 500 ms press is 500 ms of app time.
 */
package brabelio.midimuse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.listeners.MidiEvent;
import app.listeners.PlayerController;

import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static brabelio.midimuse.UiSteps.menu;
import static brabelio.midimuse.UiSteps.pixels;
import static brabelio.midimuse.UiSteps.sent;
import static brabelio.midimuse.UiSteps.sentWithValues;
import static brabelio.midimuse.UiSteps.tap;
import static brabelio.midimuse.UiSteps.toolbarMenu;
import static brabelio.midimuse.UiSteps.toolbarTitle;
import static org.robolectric.Shadows.shadowOf;

/** The game-stage editor (landscape): quick menu, composing on the keys, the event list and the editor menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private MyApp app;

    @Before
    public void editorDefaults() {
        // The editor settings are static and outlive a test, so each starts from channel 1, base
        // note 48 (C3), velocity 100, quantize mode 3 and no key shift.
        MyRender.activeChannel = 1;
        MyRender.titleLineIndex = 1;
        MyRender.baseNote = 48;
        MyRender.velocity = 100;
        MidiSong.bassMode = false;
        MidiSong.flagF = false;
        // Mode 3 is the 1/16 level of 30 ticks, which the quantizing checks count on.
        MidiSong.quantizeMode = 3;
        MidiSong.trackMode = 0;
        MidiSong.keyShift = 0;
    }

    //////////////////////////////// quick menu ////////////////////////////////

    @Test
    @Config(qualifiers = "port")
    public void composerItemTurnsToGameStageInLandscape() {
        app = AppStart.start(false);
        PopupMenu quick = quickMenu();
        // In portrait and outside game stage the composer item is on and the item after it is off.
        assertTrue(quick.getMenu().getItem(0).isEnabled());
        assertFalse(quick.getMenu().getItem(1).isEnabled());
        // Item 0 stores GAME_STAGE and asks for sensor landscape.
        tap(quick, 0);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("GAME_STAGE", false));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, app.getRequestedOrientation());

        // The turn recreates the activity in landscape: the editor with its track title and menu.
        RuntimeEnvironment.setQualifiers("+land");
        // The start without an argument reads the stored choice, so it opens game stage in
        // landscape.
        app = AppStart.start();
        // The title keeps its two spaces; the editor opens in the two-track mode, with the play
        // button hidden.
        assertEquals("Tracks 1 and  2", app.getActionBar().getTitle().toString());
        assertEquals(View.INVISIBLE, app.findViewById(R.id.button_play).getVisibility());
        assertNotNull(toolbarMenu(app).findItem(R.id.land_play));
    }

    @Test
    public void quickMenuTogglesOptionsAndModes() {
        app = AppStart.start(true);
        // Read first, since their values carry over from earlier tests; the checks compare against
        // the inverse.
        boolean headboard = MidiSong.flagC, clef = MidiSong.flagD;
        tap(quickMenu(), 1);
        tap(quickMenu(), 2);
        PopupMenu quick = quickMenu();
        assertEquals(!headboard, quick.getMenu().getItem(1).isChecked());
        assertEquals(!clef, quick.getMenu().getItem(2).isChecked());
        // Item 5 is off in this state.
        assertFalse(quick.getMenu().getItem(5).isEnabled());

        // Item 4 is the keyboard mode: one track in the title and the white keys shown.
        tap(quick, 4);
        assertEquals("Track 1", app.getActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, app.findViewById(R.id.white_keys).getVisibility());
        assertTrue(quickMenu().getMenu().getItem(4).isChecked());
        // Item 3 goes back to two tracks and hides the keys.
        tap(quickMenu(), 3);
        assertEquals("Tracks 1 and  2", app.getActionBar().getTitle().toString());
        assertEquals(View.INVISIBLE, app.findViewById(R.id.white_keys).getVisibility());
    }

    //////////////////////////////// composing ////////////////////////////////

    @Test
    public void keyPressPlaysAndRecordsTheNoteAtTheCursor() {
        app = startComposing();
        // The new song has drawn nothing in track 1's colour yet.
        assertEquals(0, trackPixels());
        // Cleared so that sent(0) holds only what this press causes.
        MyMusic.synth.messages.clear();
        // White key 0 is the base note, 48.
        press(0, 500);
        // program change, then note on and, on release, note off on the edited track's channel 0
        assertTrue(sent(0).get(0).startsWith("c0 "));
        assertThat(sentWithValues(0), hasItem("90 48 100"));
        assertThat(sentWithValues(0), hasItem("80 48 0"));
        // recorded at tick 0, 500 ms = 120 ticks long
        MidiSong.Span span = track(1).spanMap.get(48);
        assertEquals(120, span.start >> 14);
        assertEquals(120, span.endTick);
        // After 300 ms the staff has been redrawn with the note in track 1's colour.
        AppStart.settle(300);
        assertTrue(trackPixels() > 0);
        // a touch that ends in a cancel, as when a parent takes the gesture over, ends its note too
        press(1, 100, MotionEvent.ACTION_CANCEL);
        // White key 1 is D3, 50; the cancel sent its note off.
        assertThat(sentWithValues(0), hasItem("80 50 0"));
    }

    @Test
    public void recordedLengthIsQuantizedToTheNoteLevel() {
        app = startComposing();
        // 300 ms are 72 ticks: to the nearest 1/16 (30 ticks) that is 60
        press(0, 300);
        // 72 / 30 = 2.4 steps, rounded to 2, gives 60.
        assertEquals(60, track(1).spanMap.get(48).endTick);
        // a short touch still lasts one step
        press(1, 50);
        // 50 ms are 12 ticks, which round to no step, so the one-step minimum of 30 applies.
        assertEquals(30, track(1).spanMap.get(50).endTick);
        // at 1/4 (120 ticks) the same notes last one beat
        chooseNoteLevel(6);
        // 72 ticks to the nearest 120 is 120, and 12 ticks again gets the one-step minimum, now
        // 120.
        assertEquals(120, track(1).spanMap.get(48).endTick);
        assertEquals(120, track(1).spanMap.get(50).endTick);
    }

    @Test
    public void withoutAnEditedTrackTheKeysAskForOne() {
        app = startComposing();
        toolbarTitle(app).performClick();
        Dialog tracks = ShadowDialog.getLatestDialog();
        RadioGroup first = tracks.findViewById(R.id.group_one), second = tracks.findViewById(R.id.group_two);
        // Seventeen tracks over two groups: 0 to 8 in the first and 9 to 16 in the second, since
        // the second group's third button gives Track 11.
        assertEquals(17, first.getChildCount() + second.getChildCount());
        // Track 0 is chosen so that the keys have no track to record into.
        first.getChildAt(0).performClick();
        tracks.dismiss();
        assertEquals("Track 0", app.getActionBar().getTitle().toString());

        MyMusic.synth.messages.clear();
        press(0, 100);
        // The key sent nothing to the synthesizer.
        assertTrue(MyMusic.synth.messages.isEmpty());
        assertTrue(((TextView) app.findViewById(R.id.talk_player)).getText().toString()
                .contains(app.getString(R.string.cannot_insert)));
        // After 2.1 s the track dialog opens again by itself, as a new dialog.
        AppStart.settle(2100);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != tracks && again.isShowing());
        ((RadioGroup) again.findViewById(R.id.group_two)).getChildAt(2).performClick();
        assertEquals("Track 11", app.getActionBar().getTitle().toString());
        press(0, 100);
        // Track 11 plays on channel 10 (status 9a), just as track 1 plays on channel 0.
        assertThat(sentWithValues(0), hasItem("9a 48 100"));
    }

    @Test
    public void octaveButtonsMoveTheKeysByTwelveWithinLimits() {
        app = startComposing();
        View down = app.findViewById(R.id.octave_dec), up = app.findViewById(R.id.octave_inc);
        // 48 − 12 = 36 is the lower limit, so the second tap leaves it there.
        down.performClick();
        assertEquals(36, MyRender.baseNote);
        assertEquals(app.getString(R.string.octave_down), ShadowToast.getTextOfLatestToast());
        down.performClick();
        assertEquals(36, MyRender.baseNote);
        // From 36, four taps reach 84 and the fifth is held at the upper limit.
        for (int i = 0; i < 5; i++) {
            up.performClick();
        }
        assertEquals(84, MyRender.baseNote);
        assertEquals(app.getString(R.string.octave_up), ShadowToast.getTextOfLatestToast());
        press(0, 100);
        // White key 0 now plays 84.
        assertThat(sentWithValues(0), hasItem("90 84 100"));
    }

    @Test
    public void pianoMenuSetsVelocityBassKeyboardAndNoteNumbers() {
        app = startComposing();
        View pianoButton = app.findViewById(R.id.editing_inc0);
        // The piano button opens a list; tap(0) picks its velocity item, which opens a popup of
        // velocities.
        pianoButton.performClick();
        tap(0);
        PopupMenu velocities = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("110", velocities.getMenu().getItem(2).getTitle().toString());
        // Item 2, 110, becomes the key velocity.
        tap(velocities, 2);

        pianoButton.performClick();
        // tap(1) switches to the bass keyboard: black_bass is shown instead of black_keys.
        tap(1);
        assertEquals(View.VISIBLE, app.findViewById(R.id.black_bass).getVisibility());
        assertEquals(View.INVISIBLE, app.findViewById(R.id.black_keys).getVisibility());
        press(0, 100);
        // In the bass keyboard white key 0 plays 41, at the chosen 110.
        assertThat(sentWithValues(0), hasItem("90 41 110"));

        pianoButton.performClick();
        // tap(2) turns on note numbers, so the first key's label reads 41.
        tap(2);
        AppStart.settle(200);
        assertEquals("41", ((TextView) whiteKeys().getChildAt(0)).getText().toString());
    }

    @Test
    public void draggingOnTheStaffScrollsAndChangesTheTrack() {
        app = startComposing();
        int scroll = MyRender.scrollOffset;
        dragTo(100);
        // Integer division: the view moves only by whole steps, so at a step of 30 px a 100 px
        // drag moves 3.
        assertEquals(scroll + 100 / MyRender.stepSize, MyRender.scrollOffset);
        AppStart.settle(200);
        // the next note goes to the cursor at the end of the view, a beat (120 ticks) per step
        press(0, 100);
        // Shifted right by 7, the first span key equals scrollOffset × 120, so the note went in a
        // beat per step from the start.
        assertEquals(MyRender.scrollOffset * 120, track(1).spanMap.firstKey() >> 7);

        // a vertical drag in the upper half steps the edited track
        View plot = app.findViewById(R.id.image_view);
        // y = 10 lies in the upper half, and a move of two steps down takes the edited track from
        // 1 to 2.
        plot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 10, 0));
        plot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 200, 10 + 2 * MyRender.stepSize, 0));
        assertEquals("Track 2", app.getActionBar().getTitle().toString());
    }

    //////////////////////////////// track events ////////////////////////////////

    @Test
    public void longPressOnATrackListsItsEventsDecoded() {
        app = startComposing();
        for (int i = 0; i < 8; i++) {
            // Eight 50 ms presses on keys 0 and 1 in turn.
            press(i % 2, 50);
        }
        // land_channel shows the track list; row 1 is track 1.
        menu(app, R.id.land_channel);
        AppStart.settle(100);
        LinearLayout rows = app.render.getView().findViewById(R.id.track_list);
        rows.getChildAt(1).performLongClick();

        Dialog events = ShadowDialog.getLatestDialog();
        assertEquals("Channel 1", ((TextView) events.findViewById(R.id.dialog_track)).getText().toString());
        ListView list = events.findViewById(R.id.dialog_event);
        // 25 lines, the last at position 24, which dialog_end scrolls to.
        assertEquals(25, list.getCount());
        assertTrue(line(list, 0).contains("Program Change 001  Acoustic Grand Piano"));
        assertTrue(line(list, 2).contains("Note On  48-C3   100"));
        // the notes start together at the cursor, and their ends follow in tick order
        assertTrue(line(list, 17).contains("Note Off  48-C3     0"));
        // Each event type has its own colour: program change magenta, note on blue, note off red.
        assertEquals(Color.MAGENTA, lineColour(list, 0));
        assertEquals(Color.BLUE, lineColour(list, 2));
        assertEquals(Color.RED, lineColour(list, 17));

        // dialog_end scrolls to the last line, and dialog_track scrolls back to the first.
        events.findViewById(R.id.dialog_end).performClick();
        AppStart.settle(100);
        assertEquals(24, list.getLastVisiblePosition());
        events.findViewById(R.id.dialog_track).performClick();
        AppStart.settle(100);
        assertEquals(0, list.getFirstVisiblePosition());
    }

    @Test
    public void tempoMapRowListsTheSongsMetaEvents() throws Exception {
        app = startComposing();
        openSongAt100Bpm();
        menu(app, R.id.land_channel);
        AppStart.settle(100);
        LinearLayout rows = app.render.getView().findViewById(R.id.track_list);
        // Row 0, the tempo map, is not a CheckBox.
        assertEquals(17, rows.getChildCount());
        assertFalse(rows.getChildAt(0) instanceof CheckBox);
        rows.getChildAt(0).performLongClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_event);
        // 600000 µs a beat gives 60,000,000 / 600000 = 100 BPM.
        assertTrue(line(list, 0).contains("Tempo Change 600000"));
        // The expected name comes from MidiEvent.keySignatureName, so the test does not fix its
        // wording.
        assertTrue(line(list, 1).contains("Key Signature " + MidiEvent.keySignatureName((byte) 1, 0)));
    }

    //////////////////////////////// editor menu ////////////////////////////////

    @Test
    public void beginAndEndMoveTheCursor() {
        app = startComposing();
        // The drag puts the cursor past tick 0 before the note.
        dragTo(100);
        AppStart.settle(200);
        press(0, 100);
        // The cursor's tick after the note; land_end must come back to it.
        int noteTick = MyRender.currentTick;
        menu(app, R.id.land_begin);
        AppStart.settle(200);
        // land_begin puts the cursor at tick 0.
        assertEquals(0, MyRender.currentTick);
        menu(app, R.id.land_end);
        AppStart.settle(200);
        assertEquals(noteTick, MyRender.currentTick);
    }

    @Test
    public void playPlaysTheComposedTracksUntilPressedAgain() {
        app = startComposing();
        // three notes, one at the start and two at the next two bars (1 s = 2 beats apart)
        press(0, 100);
        dragTo(2 * MyRender.stepSize);
        AppStart.settle(200);
        press(1, 100);
        dragTo(2 * MyRender.stepSize);
        AppStart.settle(200);
        press(2, 100);
        MyMusic.synth.messages.clear();

        MenuItem play = toolbarMenu(app).findItem(R.id.land_play);
        // Called directly with the item, so the icon of that same item can be checked.
        app.onOptionsItemSelected(play);
        assertEquals(R.drawable.ic_action_stop, shadowOf(play.getIcon()).getCreatedFromResId());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u23f0 "));
        assertEquals(View.INVISIBLE, whiteKeys().getVisibility());
        // The first note's end shows that playback runs; the test stops there, before the third
        // note.
        AppStart.waitFor(() -> sent(0).contains("80 48"));
        app.onOptionsItemSelected(play);
        // A null playThread marks the end of playback.
        AppStart.waitFor(() -> app.render.playThread == null);

        assertThat(sentWithValues(0), hasItem("90 48 100"));
        // E3 (52), the third note, never started because play stopped before it.
        assertFalse(sent(0).contains("90 52"));
        assertEquals(R.drawable.ic_action_play, shadowOf(play.getIcon()).getCreatedFromResId());
        assertEquals(View.VISIBLE, whiteKeys().getVisibility());
    }

    @Test
    public void stoppingPlaybackEndsTheSoundingNotes() {
        app = startComposing();
        // C3 for two seconds, and D3 from the second beat
        press(0, 2000);
        // Back to the start, then two steps on for D3.
        menu(app, R.id.land_begin);
        dragTo(2 * MyRender.stepSize);
        AppStart.settle(200);
        press(1, 100);
        // Stopped as soon as C3 starts, long before its two seconds are up.
        playUntilSent("90 48");
        // Its note off was still sent, though the recorded end was far off.
        assertTrue(sent(0).contains("80 48"));
    }

    @Test
    public void notesRecordedBeforeEarlierOnesAreSavedAndPlayedInTickOrder() throws Exception {
        app = startComposing();
        dragTo(2 * MyRender.stepSize);
        AppStart.settle(200);
        press(2, 100);
        press(4, 100);
        menu(app, R.id.land_begin);
        AppStart.settle(200);
        press(7, 500);
        // E3 and G3 from the second beat, then C4 at the start, 120 ticks long
        menu(app, R.id.tool_save);
        Intent request = shadowOf(app).getNextStartedActivityForResult().intent;
        File out = new File(app.getFilesDir(), "order.mid");
        shadowOf(app).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        AppStart.waitFor(() -> PlayerController.saveFinished);
        byte[] bytes = Files.readAllBytes(out.toPath());
        // Note on C4 at 100, a delta of 120 ticks, then its note off.
        int c4 = indexOf(bytes, new byte[]{(byte) 0x90, 60, 100, 0x78, (byte) 0x80, 60});
        int e3 = indexOf(bytes, new byte[]{(byte) 0x90, 52, 100}), g3 = indexOf(bytes, new byte[]{(byte) 0x90, 55, 100});
        // In the file C4 comes before E3 and E3 before G3, though C4 was recorded last.
        assertTrue(c4 > 0 && c4 < e3 && e3 < g3);

        playUntilSent("90 52");
        // Playback keeps the same order: C4 sounds before E3.
        assertTrue(sent(0).indexOf("90 60") < sent(0).indexOf("90 52"));
    }

    @Test
    public void editorOptionsTakeEffect() {
        app = startComposing();
        menu(app, R.id.land_info);
        Dialog options = ShadowDialog.getLatestDialog();
        RadioButton noteLevel = options.findViewById(R.id.note_level);
        noteLevel.performClick();
        // note_level opens a list whose item 7 is mode 6, one past the mode.
        tap(7);
        assertEquals(6, MidiSong.quantizeMode);
        assertTrue(noteLevel.getText().toString().contains("1/4"));

        RadioButton velocity = options.findViewById(R.id.input_vel);
        velocity.performClick();
        // Item 1 sets the input velocity to 120.
        tap(1);
        assertTrue(velocity.getText().toString().endsWith("120"));
        RadioButton keyShift = options.findViewById(R.id.key_shift);
        keyShift.performClick();
        // Item 11 sets a key shift of 2.
        tap(11);
        assertEquals(2, MidiSong.keyShift);
        assertTrue(keyShift.getText().toString().endsWith("2"));

        // Read first, since the checkboxes toggle whatever state earlier tests left.
        boolean triplets = MidiSong.useTriplets, cursor = MidiSong.editCursor, numbers = MidiSong.drawNumber,
                names = MidiSong.drawName;
        for (int id : new int[]{R.id.alto_tenor, R.id.edit_cursor, R.id.draw_number, R.id.draw_name}) {
            ((CheckBox) options.findViewById(id)).performClick();
        }
        assertEquals(!triplets, MidiSong.useTriplets);
        assertEquals(!cursor, MidiSong.editCursor);
        assertEquals(!numbers, MidiSong.drawNumber);
        assertEquals(!names, MidiSong.drawName);
        options.dismiss();
        press(0, 500);
        // the key shift of 2 plays C3 (48) as D3 (50), with the input velocity
        assertThat(sentWithValues(0), hasItem("90 50 120"));
    }

    @Test
    public void editCursorOptionShowsAndHidesTheCursorBand() {
        app = startComposing();
        menu(app, R.id.land_info);
        CheckBox cursor = ShadowDialog.getLatestDialog().findViewById(R.id.edit_cursor);
        // the ghost-white staff pixels, without and with the band
        int[] staff = new int[2];
        // Two clicks turn the band on and off in either order; each count goes to the slot of the
        // state it was taken in.
        for (int i = 0; i < 2; i++) {
            cursor.performClick();
            AppStart.settle(200);
            staff[MidiSong.editCursor ? 1 : 0] = pixels(app, colour -> colour == 0xFFF8F8FF);
        }
        // The band hides more than 1000 of the staff's ghost-white pixels.
        assertTrue(staff[1] + 1000 < staff[0]);
    }

    @Test
    public void newSongClearsAllAndRecordsAtTheDefaultTempo() throws Exception {
        app = startComposing();
        openSongAt100Bpm();
        menu(app, R.id.land_new);
        PopupMenu create = ShadowPopupMenu.getLatestPopupMenu();
        // Items 1 and 2 of the new-song popup are off here.
        assertFalse(create.getMenu().getItem(1).isEnabled());
        assertFalse(create.getMenu().getItem(2).isEnabled());
        tap(create, 0);
        // The new song keeps no spans, one event in track 1 and three in track 0.
        assertTrue(track(1).spanMap.isEmpty());
        assertEquals(1, track(1).events.size());
        assertEquals(3, track(0).events.size());
        // 500 ms at 120 BPM are 120 ticks
        press(0, 500);
        // At the opened song's 100 BPM the same press would be 100 ticks, so 120 shows the tempo
        // was reset.
        assertEquals(120, track(1).spanMap.get(48).start >> 14);
    }

    @Test
    public void recentSaysNotYet() {
        app = AppStart.start(true);
        menu(app, R.id.land_recent);
        // land_recent answers with the not-yet message in talk_player.
        assertTrue(((TextView) app.findViewById(R.id.talk_player)).getText().toString()
                .contains(app.getString(R.string.error_todo)));
    }

    @Test
    public void saveWritesTheComposedSongAsMidi() throws Exception {
        app = startComposing();
        press(0, 500);
        menu(app, R.id.tool_save);
        Intent request = shadowOf(app).getNextStartedActivityForResult().intent;
        // The save asks the document picker to create the file.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
        File out = new File(app.getFilesDir(), "composed.mid");
        shadowOf(app).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        AppStart.waitFor(() -> PlayerController.saveFinished);

        byte[] bytes = Files.readAllBytes(out.toPath());
        assertEquals("MThd", new String(bytes, 0, 4));
        // Byte 11 is the low byte of the header's track count: two tracks.
        assertEquals(2, bytes[11]);
        // note on 48 at velocity 100, 120 ticks later its note off
        assertTrue(indexOf(bytes, new byte[]{(byte) 0x90, 48, 100, 0x78, (byte) 0x80, 48}) > 0);
    }

    @Test
    public void anEmptySongIsNeitherPlayedNorSaved() {
        app = startComposing();
        menu(app, R.id.land_play);
        // With nothing composed, no play thread starts, error_midi is shown and the save opens no
        // picker.
        assertNull(app.render.playThread);
        assertEquals(app.getString(R.string.error_midi), ShadowToast.getTextOfLatestToast());
        menu(app, R.id.tool_save);
        assertNull(shadowOf(app).getNextStartedActivityForResult());
    }

    @Test
    public void whilePlayingTheStageAndModesAreLocked() {
        app = startComposing();
        press(0, 2000);
        menu(app, R.id.land_play);
        PopupMenu quick = quickMenu();
        // While playing, items 0, 3, 4 and 5 are off and item 1 stays on.
        for (int i : new int[]{0, 3, 4, 5}) {
            assertFalse(quick.getMenu().getItem(i).isEnabled());
        }
        assertTrue(quick.getMenu().getItem(1).isEnabled());
        menu(app, R.id.land_info);
        // The note level cannot change during playback.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.note_level).isEnabled());
        // The second land_play stops playback; waiting for the thread keeps it from running into
        // the next test.
        menu(app, R.id.land_play);
        AppStart.waitFor(() -> app.render.playThread == null);
    }

    //////////////////////////////// helpers ////////////////////////////////

    /** Game stage with an empty new song, the keyboard mode and the view at the beginning. */
    private MyApp startComposing() {
        app = AppStart.start(true);
        // Item 4, the keyboard mode.
        tap(quickMenu(), 4);
        // land_new followed by its first item makes an empty song.
        menu(app, R.id.land_new);
        tap(0);
        // land_begin moves the view to tick 0; settle lets it redraw.
        menu(app, R.id.land_begin);
        AppStart.settle(200);
        return app;
    }

    /** Plays the composed song from the start until the synthesizer gets the message, then stops it. */
    private void playUntilSent(String message) {
        // Cleared so that a match can only come from this playback.
        MyMusic.synth.messages.clear();
        menu(app, R.id.land_play);
        AppStart.waitFor(() -> sent(0).contains(message));
        menu(app, R.id.land_play);
        AppStart.waitFor(() -> app.render.playThread == null);
    }

    /** Opens a song at 100 BPM in G major with one note, as the open menu does. */
    private void openSongAt100Bpm() throws Exception {
        File song = MidiBytes.write(MidiBytes.file(0, 120, MidiBytes.track(0x00, 0xFF, 0x51, 0x03, 0x09, 0x27, 0xC0,
                0x00, 0xFF, 0x59, 0x02, 0x01, 0x00, 0x00, 0x90, 0x3C, 0x64, 0x78, 0x80, 0x3C, 0x40, 0x00)));
        // Loads the file into MidiSong.currentSong; the test needs the call to return true.
        assertTrue(ChannelMapping.openInputFile(app, app.render, Uri.fromFile(song), MidiSong.currentSong));
    }

    private PopupMenu quickMenu() {
        Toolbar bar = app.findViewById(R.id.tool_bar);
        // The first ImageView in the toolbar is the quick-menu button; the popup it shows is read
        // back from ShadowPopupMenu.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageView) {
                bar.getChildAt(i).performClick();
                break;
            }
        }
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private void chooseNoteLevel(int mode) {
        menu(app, R.id.land_info);
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.note_level).performClick();
        // The list item is one past the mode: mode 6 is item 7.
        tap(mode + 1);
        options.dismiss();
    }

    private LinearLayout whiteKeys() {
        return app.findViewById(R.id.white_keys);
    }

    /** Holds the white key for ms (main-thread time). */
    private void press(int whiteKey, int ms) {
        press(whiteKey, ms, MotionEvent.ACTION_UP);
    }

    private void press(int whiteKey, int ms, int endAction) {
        View key = whiteKeys().getChildAt(whiteKey);
        // Both events share the down time; the end event's time is ms later, matching the looper
        // time that settle advanced.
        long now = SystemClock.uptimeMillis();
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        AppStart.settle(ms);
        key.dispatchTouchEvent(MotionEvent.obtain(now, now + ms, endAction, 5, 5, 0));
    }

    /** A horizontal drag by dx pixels to the left in the middle of the staff. */
    private void dragTo(int dx) {
        View plot = app.findViewById(R.id.image_view);
        // Half the height, so the drag scrolls the staff rather than stepping the track as a drag
        // in the upper half does.
        int y = plot.getHeight() / 2;
        // Starts at x = 300 and moves left by dx; a left drag scrolls forward.
        plot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, y, 0));
        plot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 300 - dx, y, 0));
        plot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300 - dx, y, 0));
    }

    private static MidiSong.Track track(int index) {
        return MidiSong.currentSong.tracks.get(index);
    }

    /** Pixels of the first track's colour in the editor's picture. */
    private int trackPixels() {
        // The OR with 0xFF000000 makes the table colour opaque, to match the pixels read back.
        return pixels(app, colour -> colour == (ChannelMapping.colors[1] | 0xFF000000));
    }

    private static String line(ListView list, int position) {
        return list.getAdapter().getItem(position).toString();
    }

    private static int lineColour(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row to read the colour from.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.list_text)).getCurrentTextColor();
    }

    private static int indexOf(byte[] bytes, byte[] part) {
        // i stops where the part no longer fits, so a part longer than the array gives -1 and an
        // empty part matches at 0.
        for (int i = 0; i + part.length <= bytes.length; i++) {
            int j = 0;
            while (j < part.length && bytes[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }
}
