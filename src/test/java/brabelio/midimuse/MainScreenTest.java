/*
 * Starts the app and checks the action bar title, that the play button and play options are
 * visible, that a .mid song is loaded, and that the toolbar menu holds every expected item.
 */
package brabelio.midimuse;

import android.view.Menu;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void startShowsToolbarPanelAndMenu() {
        MyApp app = AppStart.start();
        assertEquals("MIDI Player", app.getActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, app.findViewById(R.id.button_play).getVisibility());
        assertEquals(View.VISIBLE, app.findViewById(R.id.option_play).getVisibility());
        // The first bundled song is loaded and named in the panel.
        assertTrue(MyApp.lastMidiName.endsWith(".mid"));
        // The menu is taken from the Toolbar view, and findItem returns null for an id it lacks,
        // so each assertNotNull checks that one item exists.
        Menu menu = ((android.widget.Toolbar) app.findViewById(R.id.tool_bar)).getMenu();
        for (int id : new int[]{R.id.port_select, R.id.tool_save, R.id.tool_open, R.id.tool_delete, R.id.tool_presets,
                R.id.port_favors, R.id.port_touch, R.id.port_plots, R.id.tool_settings, R.id.tool_tutorial}) {
            assertNotNull(menu.findItem(id));
        }
    }
}
