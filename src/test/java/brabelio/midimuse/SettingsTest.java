/*
 * Drives the settings screen of a started MyApp under Robolectric. It opens the screen from the
 * toolbar, finds rows by title prefix, and reads a row's title, summary and widget by fixed child
 * positions. The tests check the rows' defaults, and that clicks and popups change the app's
 * static fields and the default shared preferences together. They also check how game stage and
 * playback grey rows out, the tutorial dialog's paging, the back key, and that stored values are
 * read again by the next AppStart.start.
 */
package brabelio.midimuse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.security.Permission;
import java.util.Arrays;

import app.listeners.PlayerController;
import app.ui.UiHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static brabelio.midimuse.UiSteps.menu;
import static brabelio.midimuse.UiSteps.sent;
import static brabelio.midimuse.UiSteps.tap;
import static brabelio.midimuse.UiSteps.text;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** The tests share the app's static state; a new process would start idle and outside game stage. */
    @After
    public void leaveGameStageAndPlayback() {
        MidiSong.gameStage = false;
        PlayerController.midiPlaying = false;
    }

    /** Opens the settings screen from the toolbar menu and returns its list of rows. */
    private static ViewGroup openSettings(MyApp app) {
        // The toolbar item replaces the main screen's content. The list sits two levels down, as
        // the first child of the content's first child.
        menu(app, R.id.tool_settings);
        ViewGroup content = app.findViewById(android.R.id.content);
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /** The row whose title starts with the given text. */
    private static LinearLayout row(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Only LinearLayout children are rows. Titles are matched by prefix because a title
            // may carry ": value" after it, and the first match in list order wins.
            if (child instanceof LinearLayout && title(child).toString().startsWith(title)) {
                return (LinearLayout) child;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static TextView titleView(View row) {
        // A row holds its title block at child 1, a RelativeLayout with the title at 0 and the
        // summary at 1, and its widget frame at child 2.
        return (TextView) ((RelativeLayout) ((LinearLayout) row).getChildAt(1)).getChildAt(0);
    }

    private static CharSequence title(View row) {
        return titleView(row).getText();
    }

    private static CharSequence summary(View row) {
        return ((TextView) ((RelativeLayout) ((LinearLayout) row).getChildAt(1)).getChildAt(1)).getText();
    }

    private static View widget(View row) {
        // The first child of the widget frame is the switch or seek bar that the row shows.
        return ((ViewGroup) ((LinearLayout) row).getChildAt(2)).getChildAt(0);
    }

    /** Taps the title area of a row, as the attach listener wires it. */
    private static PopupMenu tapTitle(View row) {
        ((LinearLayout) row).getChildAt(1).performClick();
        // Returns the newest popup the runner has recorded. It is null only if no popup has been
        // shown during the test, so a title that opens none after an earlier popup would return
        // the older one.
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    @Test
    public void settingsShowTheRowsOfThePreferenceScreen() {
        MyApp app = AppStart.start();
        ViewGroup list = openSettings(app);
        assertEquals(app.getColor(R.color.colorMoccasin),
                ((ColorDrawable) app.findViewById(android.R.id.content).getBackground()).getColor());
        // Defaults of a fresh start: favourites off, volume 30, output on, launch count 1.
        assertFalse(((CompoundButton) widget(row(list, text(R.string.set_favors)))).isChecked());
        // Instrument titles append the preset name of the stored program, so they follow
        // SettingsFragment.programs rather than a fixed text.
        assertEquals(text(R.string.set_device) + ": " + MidiSong.presetNames[SettingsFragment.programs[0]],
                title(row(list, text(R.string.set_device))).toString());
        assertEquals(text(R.string.set_preset) + ": " + MidiSong.presetNames[SettingsFragment.programs[1]],
                title(row(list, text(R.string.set_preset))).toString());
        assertEquals(text(R.string.set_sensor) + ": " + MyRender.sensorTitles[MyRender.sensorType],
                title(row(list, text(R.string.set_sensor))).toString());
        assertEquals(text(R.string.set_volume) + ": 30", title(row(list, text(R.string.set_volume))).toString());
        assertTrue(((CompoundButton) widget(row(list, text(R.string.set_output)))).isChecked());
        assertEquals(text(R.string.set_launch) + ": 1", title(row(list, text(R.string.set_launch))).toString());
        // Memory and storage summaries begin with fixed text followed by values that vary, so only
        // the prefix is compared.
        assertTrue(summary(row(list, text(R.string.set_memory))).toString().startsWith(text(R.string.sum_memory)));
        assertTrue(summary(row(list, text(R.string.set_storage))).toString().startsWith(text(R.string.sum_storage)));
    }

    @Test
    public void changingRowsCallsTheirListenersAndStoresTheValues() {
        MyApp app = AppStart.start();
        ViewGroup list = openSettings(app);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

        LinearLayout favors = row(list, text(R.string.set_favors));
        // A click on the whole row toggles its switch. The listener sets the static flag, swaps
        // the summary text and writes the preference under the key taken from the string
        // resources.
        favors.performClick();
        assertTrue(SettingsFragment.favorsEnabled);
        assertEquals(text(R.string.sum_favors), summary(favors).toString());
        assertTrue(prefs.getBoolean(text(R.string.key_favors), false));

        LinearLayout kettle = row(list, text(R.string.set_device));
        // On the device row the switch is the kettle choice, which marks drum channel 0.
        kettle.performClick();
        assertTrue(SettingsFragment.drumChannels[0]);
        assertEquals(text(R.string.sum_kettle), summary(kettle).toString());
        assertTrue(prefs.getBoolean(text(R.string.key_kettle), false));

        row(list, text(R.string.set_sensor)).performClick();
        // One click on the sensor row turns UiHelper.toastEnabled off.
        assertFalse(UiHelper.toastEnabled);

        LinearLayout speech = row(list, text(R.string.set_speeds));
        speech.performClick();
        assertFalse(UiHelper.speechEnabled);
        // Speech starts on: the first click turns it off, and the second turns it back on and
        // speaks the speech_on text through the shadowed TextToSpeech.
        speech.performClick();
        assertTrue(UiHelper.speechEnabled);
        assertEquals(text(R.string.speech_on), shadowOf(UiHelper.tts).getLastSpokenText());

        LinearLayout volume = row(list, text(R.string.set_volume));
        SeekBar bar = (SeekBar) widget(volume);
        // The seek bar's listener is called directly with fromUser true. The value 70 must reach
        // the synthesizer, the title and the stored int alike.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 70, true);
        assertEquals(70, MyMusic.synth.volume);
        assertEquals(text(R.string.set_volume) + ": 70", title(volume).toString());
        assertEquals(70, prefs.getInt(text(R.string.key_volume), 0));

        row(list, text(R.string.set_output)).performClick();
        assertFalse(SettingsFragment.outputEnabled);
    }

    @Test
    public void rowTitleTapsOpenTheirPopups() {
        MyApp app = AppStart.start();
        ViewGroup list = openSettings(app);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

        // First instrument: type menu, then the octave submenu of its first family.
        LinearLayout device = row(list, text(R.string.set_device));
        // The device title opens a menu of instrument families, and choosing family 0 opens a
        // second popup for that family.
        PopupMenu types = tapTitle(device);
        assertEquals("Piano", types.getMenu().getItem(0).getTitle().toString());
        tap(types, 0);
        PopupMenu octave = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(9, octave.getMenu().size());
        // Item 3 is labelled 003 and names preset 2. Tapping it sets program 2, stores it and
        // renames the title.
        assertEquals("003  " + MidiSong.presetNames[2], octave.getMenu().getItem(3).getTitle().toString());
        // Cleared so that the preview's messages start at index 0 of the sent list.
        MyMusic.synth.messages.clear();
        tap(octave, 3);
        assertEquals(2, SettingsFragment.programs[0]);
        assertEquals(2, prefs.getInt(text(R.string.key_device), -1));
        assertEquals(text(R.string.set_device) + ": " + MidiSong.presetNames[2], title(device).toString());
        // The preview: program 2, then note 60, on the test channel 2.
        assertEquals(Arrays.asList("c2 2", "92 60"), sent(0).subList(0, 2));

        LinearLayout sensor = row(list, text(R.string.set_sensor));
        // Popup item 2 selects sensor type 1, which is stored and shown in the title.
        tap(tapTitle(sensor), 2);
        assertEquals(1, MyRender.sensorType);
        assertEquals(1, prefs.getInt(text(R.string.key_sensor), -1));
        assertEquals(text(R.string.set_sensor) + ": " + MyRender.sensorTitles[1], title(sensor).toString());

        LinearLayout speech = row(list, text(R.string.set_speeds));
        // Item 1 of the speed popup selects index 0, which sets the song speed to 50 percent.
        tap(tapTitle(speech), 1);
        assertEquals(0, SettingsFragment.speedIndex);
        assertEquals(50, MidiSong.speedPercent);
        assertEquals(0, prefs.getInt(text(R.string.key_speeds), -1));
        assertEquals(text(R.string.set_speeds) + ": 50%", title(speech).toString());
    }

    @Test
    public void gameStageDisablesTheInstrumentAndFavouriteRows() {
        // Passing true puts the app in game stage before the screen opens.
        MyApp app = AppStart.start(true);
        assertTrue(MidiSong.gameStage);
        ViewGroup list = openSettings(app);
        // For favourites, device and preset, the title area is disabled and a row click leaves the
        // switch as it was.
        for (int title : new int[]{R.string.set_favors, R.string.set_device, R.string.set_preset}) {
            LinearLayout row = row(list, text(title));
            assertFalse(row.getChildAt(1).isEnabled());
            boolean before = ((CompoundButton) widget(row)).isChecked();
            row.performClick();
            assertEquals(before, ((CompoundButton) widget(row)).isChecked());
        }
        assertEquals(app.getColor(R.color.colorGray), titleView(row(list, text(R.string.set_device))).getCurrentTextColor());
        // The sensor title is greyed and opens no popup; the speed title stays active.
        LinearLayout sensor = row(list, text(R.string.set_sensor));
        assertEquals(app.getColor(R.color.colorGray), titleView(sensor).getCurrentTextColor());
        // No popup has been shown in this test, so a null latest popup proves that the sensor tap
        // opened none.
        assertNull(tapTitle(sensor));
        assertEquals(app.getColor(R.color.colorViolet), titleView(row(list, text(R.string.set_speeds))).getCurrentTextColor());
    }

    @Test
    public void tutorialStepsThroughFivePagesAndWraps() {
        MyApp app = AppStart.start();
        menu(app, R.id.tool_tutorial);
        // A title reads the current screen title, the tutorial button text and a page number from
        // 101 to 105.
        String prefix = UiHelper.currentTitle + " " + text(R.string.button_tutorial) + " ";
        assertEquals(prefix + 101, tutorialTitle());
        // Positive steps forward, 101 to 102. Neutral steps back, so two presses go 102, 101 and
        // wrap to 105. Positive from 105 wraps to 101.
        tutorialButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(prefix + 102, tutorialTitle());
        tutorialButton(DialogInterface.BUTTON_NEUTRAL);
        tutorialButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(prefix + 105, tutorialTitle());
        tutorialButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(prefix + 101, tutorialTitle());
    }

    private static String tutorialTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return ((TextView) dialog.findViewById(R.id.title_tutorial)).getText().toString();
    }

    private static void tutorialButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        AppStart.settle(10);
    }

    @Test
    public void backClosesTheSettingsScreenAndTheMainScreenReturns() {
        MyApp app = AppStart.start();
        openSettings(app);
        // While settings show, the main screen's play button is not in the view tree. Back brings
        // it back, visible.
        assertNull(app.findViewById(R.id.button_play));
        app.onBackPressed();
        assertEquals(View.VISIBLE, app.findViewById(R.id.button_play).getVisibility());
    }

    @Test
    public void backOnTheMainScreenAsksToExitAndYesEndsTheApp() {
        MyApp app = AppStart.start();
        app.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text(R.string.like_this) + "\n\n" + text(R.string.want_exit),
                shadowOf(dialog).getMessage().toString());
        // Yes ends the process with System.exit(0); the test stops it there (a SecurityManager needs Java 17).
        int[] exitStatus = {-1};
        // checkPermission allows everything, so only exit is intercepted. checkExit records the
        // status and throws, which ends the click's work at the exit call.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppStart.settle(10);
        } catch (SecurityException expected) {
            // System.exit was refused.
        } finally {
            // Removed in finally so that later tests run with no security manager, even when the
            // click fails otherwise.
            System.setSecurityManager(null);
        }
        assertEquals(0, exitStatus[0]);
        // Speech was released before the exit.
        assertTrue(shadowOf(UiHelper.tts).isShutdown());
    }

    @Test
    public void settingsStoredOnBackAreReadAtTheNextStart() {
        MyApp app = AppStart.start();
        // Set directly before settings open, so the value written on back is 3.
        PlayerController.reverbMode = 3;   // as the reverb popup sets it
        ViewGroup list = openSettings(app);
        SeekBar bar = (SeekBar) widget(row(list, text(R.string.set_volume)));
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 70, true);
        app.onBackPressed();

        // Resetting the static to 1 shows that the 3 read afterwards came from the preferences.
        PlayerController.reverbMode = 1; // a new process starts with the field's own value
        AppStart.start();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(3, prefs.getInt("REVERB_TYPE", -1));
        assertEquals(3, PlayerController.reverbMode);
        assertEquals(70, prefs.getInt(text(R.string.key_volume), -1));
        assertEquals(70, MidiSong.volume);
    }

    @Test
    public void aStartAfterAnOldStoredVersionClearsThePreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the start sees the old version code 26 and the leftover
        // keys.
        prefs.edit().putInt("VERSION_CODE", 26).putInt("REVERB_TYPE", 4).putInt("key_volume", 80).commit();
        AppStart.start();
        assertEquals(UiHelper.versionCode, prefs.getInt("VERSION_CODE", -1));
        // Any code of 27 or more is newer than the stored 26. That is why the start clears the
        // other keys and stores its own code.
        assertTrue(UiHelper.versionCode >= 27);
        assertFalse(prefs.contains("REVERB_TYPE"));
        // Every value falls back to the default the code names.
        assertEquals(30, MidiSong.volume);
    }

    @Test
    public void whileASongPlaysTheSpeedTitleIsGreyedAndOpensNoPopup() {
        MyApp app = AppStart.start();
        // Opened once while idle: shown again, the screen is made anew for the playing state.
        openSettings(app);
        app.onBackPressed();
        // Pressing play sets PlayerController.midiPlaying before the screen is opened again.
        app.findViewById(R.id.button_play).performClick();
        assertTrue(PlayerController.midiPlaying);
        LinearLayout speech = row(openSettings(app), text(R.string.set_speeds));
        assertEquals(app.getColor(R.color.colorGray), titleView(speech).getCurrentTextColor());
        // No popup was shown earlier in this test, so null proves that the greyed speed title
        // opened none.
        assertNull(tapTitle(speech));
    }
}
