/*
 * Drives the running app under Robolectric through the channel selection screen and the graph
 * options dialog. It checks checkbox and radio-button state against static fields of MidiSong,
 * MyRender and MyMusic, and checks playback through the strings the test synth records. Each test
 * starts the app with AppStart.start, clicks views found by id or text, and waits with
 * AppStart.settle so posted work finishes before asserting. Channel selection lives in static
 * state on MidiSong.currentSong and is shared across tests, so the @After method restores it.
 * Tests that start playback press play again at the end.
 */
package brabelio.midimuse;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static brabelio.midimuse.UiSteps.menu;
import static brabelio.midimuse.UiSteps.playBriefly;
import static brabelio.midimuse.UiSteps.viewWithText;

/**
 * The channel selection screen (MyRender) and the graph options dialog on the first bundled song, ode_to_joy:
 * Violin on channel 1, Electric Bass on channel 2, channels 3 to 16 empty.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphAndChannelsTest {

    /** The tests share the song: each ends with every channel selected, as the song loads. */
    @After
    public void selectAll() {
        // subList(1, 17) skips index 0, the tempo map's entry, and leaves the 16 channels.
        for (MidiSong.Track track : MidiSong.currentSong.tracks.subList(1, 17)) {
            // dirty acts as the selected flag: a channel with a program ends true and an empty one
            // false, so channels 1 and 2 are selected and 3 to 16 are not.
            track.dirty = track.hasProgram();
        }
    }

    /**
     * Unchecks everything, then checks only channel 2, and expects one active channel and
     * channel-2-only playback. On reopening, the violin row is unchecked.
     */
    @Test
    public void channelScreenSelectsAndPlaybackPlaysOnlySelected() throws Exception {
        MyApp app = AppStart.start();
        viewWithText(app, "Plot").performClick();
        // The track list can only be found once the screen switch has settled.
        AppStart.settle(200);
        LinearLayout list = app.findViewById(R.id.track_list);
        // the tempo map's row first, then the 16 channels
        assertEquals(17, list.getChildCount());
        // A row is enabled and checked only when its channel has a program, so channel 3 shows
        // dashes and is disabled and unchecked.
        assertBox(list, 1, " 1:   041  Violin", true, true);
        assertBox(list, 2, " 2:   034  Electric Bass (finger)", true, true);
        assertBox(list, 3, " 3:   ---", false, false);

        // none, then only the bass
        app.findViewById(R.id.button_none).performClick();
        assertFalse(((CheckBox) list.getChildAt(1)).isChecked());
        assertFalse(((CheckBox) list.getChildAt(2)).isChecked());
        // Clicking the row toggles its checkbox, so the bass is the only checked row.
        list.getChildAt(2).performClick();
        // Back closes the screen after the settle, and by then MidiSong.activeChannelCount counts
        // the one checked row.
        app.onBackPressed();
        AppStart.settle(200);
        assertNull(app.findViewById(R.id.track_list));
        assertEquals(1, MidiSong.activeChannelCount);

        List<String> played = playBriefly(app);
        assertFalse(played.isEmpty());
        // Each recorded message starts with a hex status byte: its first digit is the message kind
        // and its second the zero-based channel. So ".1 .+" is anything on channel 2, and "b. 123"
        // is control change 123 on any channel.
        for (String m : played) {
            // channel 2 only, and the all-notes-off of every channel at the stop
            assertTrue(played.toString(), m.matches(".1 .+|b. 123"));
        }

        // the plot button opens the screen again; all selects both channels but no empty one
        viewWithText(app, "Plot").performClick();
        AppStart.settle(200);
        list = app.findViewById(R.id.track_list);
        assertBox(list, 1, " 1:   041  Violin", true, false);
        assertBox(list, 2, " 2:   034  Electric Bass (finger)", true, true);
        app.findViewById(R.id.button_all).performClick();
        app.onBackPressed();
        AppStart.settle(200);
        // Two active channels again, the same selection the @After method restores.
        assertEquals(2, MidiSong.activeChannelCount);
    }

    /**
     * With no channel selected, play shows error_channel, reopens the list and sends nothing. Once
     * a song plays, Plot shows error_wait instead of opening.
     */
    @Test
    public void nothingSelectedOpensTheScreenOnPlayAndPlayingBlocksIt() throws Exception {
        MyApp app = AppStart.start();
        viewWithText(app, "Plot").performClick();
        AppStart.settle(200);
        app.findViewById(R.id.button_none).performClick();
        app.onBackPressed();
        AppStart.settle(200);
        assertNull(app.findViewById(R.id.track_list));

        // Clearing first makes the isEmpty check below cover only this play attempt.
        MyMusic.synth.messages.clear();
        app.findViewById(R.id.button_play).performClick();
        AppStart.settle(200);
        assertEquals(app.getString(R.string.error_channel), ShadowToast.getTextOfLatestToast());
        assertNotNull(app.findViewById(R.id.track_list));
        assertFalse(MyMusic.isMidiPlaying());
        assertTrue(MyMusic.synth.messages.isEmpty());
        app.findViewById(R.id.button_all).performClick();
        app.onBackPressed();
        AppStart.settle(200);

        // while a song plays the screen does not open
        app.findViewById(R.id.button_play).performClick();
        // Plot is pressed right after play, without settling, so the song is playing when it is
        // handled.
        viewWithText(app, "Plot").performClick();
        AppStart.settle(100);
        assertEquals(app.getString(R.string.error_wait), ShadowToast.getTextOfLatestToast());
        assertNull(app.findViewById(R.id.track_list));
        // Pressing play again ends playback, and the longer settle lets it finish before the test
        // returns.
        app.findViewById(R.id.button_play).performClick();
        AppStart.settle(300);
    }

    /**
     * Each checkbox click in the dialog writes straight to a MyRender static flag, and the channel
     * radio buttons set MidiSong.plottedChannel. A dialog opened later must show those values.
     */
    @Test
    public void graphOptionsBoxesAndChannelButtons() {
        MyApp app = AppStart.start();
        menu(app, R.id.port_plots);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        CheckBox sampler = dialog.findViewById(R.id.plot_sampler), channel = dialog.findViewById(R.id.plot_channel),
                rotate = dialog.findViewById(R.id.plot_rotate);
        // The defaults have sampler and channel plots on and rotation off, and each click below
        // flips one of them.
        assertTrue(sampler.isChecked() && channel.isChecked() && !rotate.isChecked());
        sampler.performClick();
        channel.performClick();
        rotate.performClick();
        assertFalse(MyRender.plotSampler);
        assertFalse(MyRender.plotChannel);
        assertTrue(MyRender.flipped);

        // sixteen channel buttons in their colours, only the song's channels enabled, the busiest one chosen
        RadioGroup first = dialog.findViewById(R.id.group_one), second = dialog.findViewById(R.id.group_two);
        assertEquals(8, first.getChildCount());
        assertEquals(8, second.getChildCount());
        for (int i = 1; i <= 16; i++) {
            // Channels 1 to 8 sit in group_one and 9 to 16 in group_two, so the child index is i-1
            // or i-9; for example, channel 12 is child 3 of group_two.
            RadioButton button = (RadioButton) (i < 9 ? first.getChildAt(i - 1) : second.getChildAt(i - 9));
            assertEquals(ChannelMapping.colors[i], button.getCurrentTextColor());
            assertEquals("channel " + i, i <= 2, button.isEnabled());
        }
        RadioButton violin = (RadioButton) first.getChildAt(0), bass = (RadioButton) first.getChildAt(1);
        assertEquals(" 1:   041  Violin", violin.getText().toString());
        assertTrue(violin.isChecked());
        // Both buttons are in group_one, so checking the bass unchecks the violin and sets
        // plottedChannel to the one-based channel number 2.
        bass.performClick();
        assertEquals(2, MidiSong.plottedChannel);
        assertFalse(violin.isChecked());
        dialog.dismiss();

        // the info line opens the dialog with the choices made
        app.findViewById(R.id.info_text).performClick();
        // The info line builds a new dialog instance whose controls are initialised from the
        // static values set above.
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        assertFalse(((CheckBox) again.findViewById(R.id.plot_sampler)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.plot_channel)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.plot_rotate)).isChecked());
        // Child 1 of group_one is channel 2, the bass chosen earlier.
        assertTrue(((RadioButton) ((RadioGroup) again.findViewById(R.id.group_one)).getChildAt(1)).isChecked());
    }

    /**
     * Checks one row of the channel list: its label, its text colour from ChannelMapping.colors at
     * the row's own index, and its enabled and checked state. The label is passed as the failure
     * message so a failing row is named.
     */
    private static void assertBox(LinearLayout list, int index, String text, boolean enabled, boolean checked) {
        CheckBox box = (CheckBox) list.getChildAt(index);
        assertEquals(text, box.getText().toString());
        assertEquals(ChannelMapping.colors[index], box.getCurrentTextColor());
        assertEquals(text, enabled, box.isEnabled());
        assertEquals(text, checked, box.isChecked());
    }
}
