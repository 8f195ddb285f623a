/*
 * Exercises the instrument mapping screen through clicks and menu taps, checking the table rows,
 * the MyMusic mapping table and the messages the test synth receives. Mappings are static MyMusic
 * state indexed by zero-based program number, so the @After method maps all 128 programs back to
 * themselves and turns mapping back on. The screen opens from the presets menu, the Map button or
 * the title text. Closing it with back stores the mapping, and the last test shows a fresh
 * AppStart.start loading it again.
 */
package brabelio.midimuse;

import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static brabelio.midimuse.UiSteps.menu;
import static brabelio.midimuse.UiSteps.playBriefly;
import static brabelio.midimuse.UiSteps.sent;
import static brabelio.midimuse.UiSteps.tap;
import static brabelio.midimuse.UiSteps.viewWithText;

/** The instrument mapping screen (ChannelMapping) on the first bundled song, ode_to_joy: Violin (41) on channel 1, Electric Bass (34) on channel 2. */
@RunWith(RobolectricTestRunner.class)
public class MappingTest {
    /**
     * Zero-based program numbers, which the table shows one-based: VIOLIN 40 is listed as 041 and
     * BASS 33 as 034.
     */
    private static final int VIOLIN = 40, CELLO = 42, BASS = 33;

    /** The tests share the app's static state: each ends with every program mapped to itself, as a new process has it. */
    @After
    public void unmap() {
        for (int i = 0; i < 128; i++) {
            MyMusic.setMappedInstr(i, i);
        }
        // enableBoxShowAllAndResets turns mapping off through the screen's enable box, so this
        // flag and the enable state are restored as well.
        ChannelMapping.titleMapping = true;
        MyMusic.enableMappedInstr(true);
    }

    /**
     * Maps Violin to Cello through the type menu and checks the label, the table and the program
     * change that previews it. It then plays and expects channel 1 to get Cello while the bass
     * keeps its own program.
     */
    @Test
    public void menuMapsThroughTypeMenuAndPlaybackUsesIt() throws Exception {
        MyApp app = AppStart.start();
        menu(app, R.id.tool_presets);
        AppStart.settle(200);
        TableLayout table = app.findViewById(R.id.table_mapping);
        // only the song's programs, each mapped to itself
        assertEquals(2, table.getChildCount());
        TableRow violin = (TableRow) table.getChildAt(1);
        assertEquals("041  Violin", text(violin, 0));
        assertEquals("-> Violin", text(violin, 1));

        // the mapped label opens the type menu; Strings opens its octave of programs 41..48
        violin.getChildAt(1).performClick();
        // tap(5) opens Strings. In that list tap(1) is program 41, Violin, and tap(3) is 43,
        // Cello, stored zero-based as 42.
        tap(5);
        // Clearing just before the choice makes the preview program change the first recorded
        // message.
        MyMusic.synth.messages.clear();
        tap(3);
        assertEquals("-> Cello", text(violin, 1));
        assertEquals(CELLO, MyMusic.getMappedInstr(VIOLIN));
        // the choice is heard on the test channel
        assertEquals("c2 " + CELLO, sent(0).get(0));

        app.onBackPressed();
        AppStart.settle(200);
        assertNull(app.findViewById(R.id.table_mapping));

        List<String> played = playBriefly(app);
        // Only Violin is mapped away from itself, so the count is 1.
        assertEquals("Mapped instruments: 1", ShadowToast.getTextOfLatestToast());
        // "c0" is a program change on channel 1 carrying Cello, and "c1" keeps the unmapped bass
        // program 33.
        assertTrue(played.toString(), played.containsAll(Arrays.asList("c0 " + CELLO, "c1 " + BASS)));
    }

    /**
     * When idle, both the Map button and the title text open the screen. During playback, Map
     * shows error_wait and the title text puts sum_device into messageView instead.
     */
    @Test
    public void mapButtonAndWorkInfoOpenTheScreenWhenIdle() throws Exception {
        MyApp app = AppStart.start();
        viewWithText(app, "Map").performClick();
        AppStart.settle(200);
        assertNotNull(app.findViewById(R.id.table_mapping));
        app.onBackPressed();
        AppStart.settle(200);
        app.findViewById(R.id.title_text).performClick();
        AppStart.settle(200);
        assertNotNull(app.findViewById(R.id.table_mapping));
        app.onBackPressed();
        AppStart.settle(200);

        // while a song plays the map button refuses and the work info shows a message instead
        app.findViewById(R.id.button_play).performClick();
        viewWithText(app, "Map").performClick();
        assertEquals(app.getString(R.string.error_wait), ShadowToast.getTextOfLatestToast());
        app.findViewById(R.id.title_text).performClick();
        AppStart.settle(200);
        assertNull(app.findViewById(R.id.table_mapping));
        assertTrue(app.messageView.getText().toString().contains(app.getString(R.string.sum_device)));
        app.findViewById(R.id.button_play).performClick();
        AppStart.settle(300);
    }

    @Test
    public void enableBoxShowAllAndResets() throws Exception {
        MyApp app = AppStart.start();
        // Mapped before the screen opens, so both rows start mapped away from themselves.
        MyMusic.setMappedInstr(VIOLIN, CELLO);
        MyMusic.setMappedInstr(BASS, 0);
        menu(app, R.id.tool_presets);
        AppStart.settle(200);
        TableLayout table = app.findViewById(R.id.table_mapping);

        // show all lists the 128 programs
        CheckBox all = app.findViewById(R.id.show_all);
        all.performClick();
        // Show all gives programs 0 to 127 a row each. The second click returns to the song's two
        // rows, so indexes 0 and 1 below are the bass and violin again.
        assertEquals(128, table.getChildCount());
        all.performClick();

        // a long press on either label resets the row; choosing the program itself resets it too
        TableRow bass = (TableRow) table.getChildAt(0);
        // A long press on column 0, the program label, resets the row. Bass is mapped to 0 again
        // in between so the reset by column 1 is also observable.
        bass.getChildAt(0).performLongClick();
        assertEquals(BASS, MyMusic.getMappedInstr(BASS));
        MyMusic.setMappedInstr(BASS, 0);
        bass.getChildAt(1).performLongClick();
        assertEquals(BASS, MyMusic.getMappedInstr(BASS));
        assertEquals("-> Electric Bass (finger)", text(bass, 1));
        ((TableRow) table.getChildAt(1)).getChildAt(1).performClick();
        tap(5);
        // Choosing Violin for Violin resets the row instead of mapping it, which the reset toast
        // confirms.
        tap(1);
        assertEquals(VIOLIN, MyMusic.getMappedInstr(VIOLIN));
        assertEquals("041  Violin reset", ShadowToast.getTextOfLatestToast());

        // the enable box turns mapping off in the player
        MyMusic.setMappedInstr(VIOLIN, CELLO);
        ((CheckBox) app.findViewById(R.id.title_mapping)).performClick();
        // The box clears MyMusic.mappingOn, so playback sends Violin's own program on channel 1
        // although Violin is still mapped to Cello.
        assertEquals(app.getString(R.string.menu_disabled), ShadowToast.getTextOfLatestToast());
        assertFalse(MyMusic.mappingOn);
        app.onBackPressed();
        AppStart.settle(200);
        List<String> played = playBriefly(app);
        assertTrue(played.toString(), played.contains("c0 " + VIOLIN));
    }

    /**
     * Back stores Violin→Cello. A fresh start then reads it back even after the in-memory table
     * and the enable flag were cleared, and it switches mapping on again.
     */
    @Test
    public void mappingStoredOnBackIsLoadedOnNextStart() {
        MyApp app = AppStart.start();
        MyMusic.setMappedInstr(VIOLIN, CELLO);
        menu(app, R.id.tool_presets);
        AppStart.settle(200);
        app.onBackPressed();
        AppStart.settle(200);

        // a new process starts with every program mapped to itself
        MyMusic.setMappedInstr(VIOLIN, VIOLIN);
        // Also disabling mapping shows that the next start restores mappingOn as well as the
        // table.
        MyMusic.enableMappedInstr(false);
        MyApp next = AppStart.start();
        assertEquals(CELLO, MyMusic.getMappedInstr(VIOLIN));
        assertTrue(MyMusic.mappingOn);
        menu(next, R.id.tool_presets);
        AppStart.settle(200);
        TableLayout table = next.findViewById(R.id.table_mapping);
        assertEquals("-> Cello", text((TableRow) table.getChildAt(1), 1));
    }

    /**
     * Returns a cell's text: column 0 is the program label, column 1 the "-> " mapped label.
     */
    private static String text(TableRow row, int column) {
        return ((TextView) row.getChildAt(column)).getText().toString();
    }
}
