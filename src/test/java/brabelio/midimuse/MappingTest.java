package brabelio.midimuse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ui.UiHelper;
import synth.Synthesizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The instrument mapping screen (ChannelMapping) on the first bundled song, ode_to_joy: Violin (41) on channel 1, Electric Bass (34) on channel 2. */
@RunWith(RobolectricTestRunner.class)
public class MappingTest {
    private static final int VIOLIN = 40, CELLO = 42, BASS = 33;

    /** The tests share the app's static state: each ends with every program mapped to itself, as a new process has it. */
    @After
    public void unmap() {
        for (int i = 0; i < 128; i++) {
            MyMusic.setMappedInstr(i, i);
        }
        ChannelMapping.titleMapping = true;
        MyMusic.enableMappedInstr(true);
    }

    @Test
    public void menuMapsThroughTypeMenuAndPlaybackUsesIt() throws Exception {
        MyApp app = AppStart.start();
        app.onOptionsItemSelected(new RoboMenuItem(R.id.tool_presets));
        AppStart.settle(200);
        TableLayout table = app.findViewById(R.id.table_mapping);
        // only the song's programs, each mapped to itself
        assertEquals(2, table.getChildCount());
        TableRow violin = (TableRow) table.getChildAt(1);
        assertEquals("041  Violin", text(violin, 0));
        assertEquals("-> Violin", text(violin, 1));

        // the mapped label opens the type menu; Strings opens its octave of programs 41..48
        violin.getChildAt(1).performClick();
        clickItem(5);
        MyMusic.synth.messages.clear();
        clickItem(3);
        assertEquals("-> Cello", text(violin, 1));
        assertEquals(CELLO, MyMusic.getMappedInstr(VIOLIN));
        // the choice is heard on the test channel
        assertEquals(0xC2, MyMusic.synth.messages.get(0).status);
        assertEquals(CELLO, MyMusic.synth.messages.get(0).data1);

        app.onBackPressed();
        AppStart.settle(200);
        assertNull(app.findViewById(R.id.table_mapping));
        assertEquals(CELLO, UiHelper.prefs.getInt("MAPPING_INSTR040", -1));
        assertEquals(BASS, UiHelper.prefs.getInt("MAPPING_INSTR033", -1));
        assertTrue(UiHelper.prefs.getBoolean("MAPPING_ENABLED", false));
        // the status line shows the count in turn with other lines
        assertTrue(showsInTurn(app.render.titleText, "Mapped instruments: 1"));

        List<Synthesizer.Message> played = play(app);
        assertEquals("Mapped instruments: 1", ShadowToast.getTextOfLatestToast());
        assertTrue(played.toString(), hasProgram(played, 0xC0, CELLO));
        assertTrue(played.toString(), hasProgram(played, 0xC1, BASS));
    }

    @Test
    public void mapButtonAndWorkInfoOpenTheScreenWhenIdle() throws Exception {
        MyApp app = AppStart.start();
        buttonWithText(app, "Map").performClick();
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
        buttonWithText(app, "Map").performClick();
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
        MyMusic.setMappedInstr(VIOLIN, CELLO);
        MyMusic.setMappedInstr(BASS, 0);
        app.onOptionsItemSelected(new RoboMenuItem(R.id.tool_presets));
        AppStart.settle(200);
        TableLayout table = app.findViewById(R.id.table_mapping);

        // show all lists the 128 programs
        CheckBox all = app.findViewById(R.id.show_all);
        all.performClick();
        assertEquals(128, table.getChildCount());
        all.performClick();
        assertEquals(2, table.getChildCount());

        // a long press on either label resets the row; choosing the program itself resets it too
        table.getChildAt(0).performLongClick();
        ((TableRow) table.getChildAt(0)).getChildAt(1).performLongClick();
        assertEquals(BASS, MyMusic.getMappedInstr(BASS));
        assertEquals("-> Electric Bass (finger)", text((TableRow) table.getChildAt(0), 1));
        ((TableRow) table.getChildAt(1)).getChildAt(1).performClick();
        clickItem(5);
        clickItem(1);
        assertEquals(VIOLIN, MyMusic.getMappedInstr(VIOLIN));
        assertEquals("041  Violin reset", ShadowToast.getTextOfLatestToast());

        // the enable box turns mapping off in the player
        MyMusic.setMappedInstr(VIOLIN, CELLO);
        ((CheckBox) app.findViewById(R.id.title_mapping)).performClick();
        assertEquals(app.getString(R.string.menu_disabled), ShadowToast.getTextOfLatestToast());
        assertFalse(MyMusic.mappingOn);
        app.onBackPressed();
        AppStart.settle(200);
        assertFalse(UiHelper.prefs.getBoolean("MAPPING_ENABLED", true));
        List<Synthesizer.Message> played = play(app);
        assertTrue(played.toString(), hasProgram(played, 0xC0, VIOLIN));
    }

    @Test
    public void mappingStoredOnBackIsLoadedOnNextStart() {
        MyApp app = AppStart.start();
        MyMusic.setMappedInstr(VIOLIN, CELLO);
        app.onOptionsItemSelected(new RoboMenuItem(R.id.tool_presets));
        AppStart.settle(200);
        app.onBackPressed();
        AppStart.settle(200);

        // a new process starts with every program mapped to itself
        MyMusic.setMappedInstr(VIOLIN, VIOLIN);
        MyMusic.enableMappedInstr(false);
        MyApp next = Robolectric.buildActivity(MyApp.class).setup().get();
        AppStart.settle(500);
        assertEquals(CELLO, MyMusic.getMappedInstr(VIOLIN));
        assertTrue(MyMusic.mappingOn);
        next.onOptionsItemSelected(new RoboMenuItem(R.id.tool_presets));
        AppStart.settle(200);
        TableLayout table = next.findViewById(R.id.table_mapping);
        assertEquals("-> Cello", text((TableRow) table.getChildAt(1), 1));
    }

    private static String text(TableRow row, int column) {
        return ((TextView) row.getChildAt(column)).getText().toString();
    }

    private static void clickItem(int index) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(index));
    }

    /** Presses play, collects what the synthesizer gets at the start of the song, and stops. */
    private static List<Synthesizer.Message> play(MyApp app) throws InterruptedException {
        MyMusic.synth.messages.clear();
        app.findViewById(R.id.button_play).performClick();
        Thread.sleep(200);
        app.findViewById(R.id.button_play).performClick();
        AppStart.settle(300);
        return new ArrayList<>(MyMusic.synth.messages);
    }

    private static boolean showsInTurn(TextView view, String text) {
        for (int i = 0; i < 40 && !view.getText().toString().equals(text); i++) {
            AppStart.settle(100);
        }
        return view.getText().toString().equals(text);
    }

    private static boolean hasProgram(List<Synthesizer.Message> messages, int status, int program) {
        for (Synthesizer.Message m : messages) {
            if (m.status == status && m.data1 == program) {
                return true;
            }
        }
        return false;
    }

    private static View buttonWithText(MyApp app, String label) {
        ArrayList<View> found = new ArrayList<>();
        app.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof android.widget.Button && ((TextView) v).getText().toString().equals(label)) {
                return v;
            }
        }
        throw new AssertionError("no button " + label);
    }
}
