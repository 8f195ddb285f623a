/*
 * Drives MyApp end to end under Robolectric for what surrounds the player: pack downloads, the
 * status loop, ads around saves, speech, the update check and the toolbar title. Each test starts
 * the activity through AppStart and keeps the controller and the activity in fields. The @After
 * step finishes and destroys the activity. Much of the checked state is static (MyMusic,
 * PlayerController, AdManager, UiHelper, MidiSong), so tests that change it set it back in finally
 * blocks or in exit; otherwise the next test would start from it.
 */
package brabelio.midimuse;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.play.core.assetpacks.AssetPackManager;
import app.listeners.PlayerController;
import app.ui.AdManager;
import app.ui.UiHelper;

import com.google.android.gms.internal.ads.z10;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.model.UpdateAvailability;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import com.google.android.play.core.appupdate.AppUpdateManager;

import static org.junit.Assert.*;
import static brabelio.midimuse.UiSteps.menu;
import static brabelio.midimuse.UiSteps.pixels;
import static brabelio.midimuse.UiSteps.shownList;
import static brabelio.midimuse.UiSteps.text;
import static brabelio.midimuse.UiSteps.toolbarTitle;
import static brabelio.midimuse.UiSteps.viewWithText;
import static org.robolectric.Shadows.shadowOf;

/** Around the app: asset packs, the live loop, ads, speech, update check and the title tap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AroundTest {
    /**
     * Null when no activity is up; exit checks it before tearing down.
     */
    private ActivityController<MyApp> controller;
    private MyApp app;

    /** Starts MyApp in or outside game stage and waits until its songs are loaded. */
    private void start(boolean gameStage) {
        controller = AppStart.launch(gameStage);
        app = controller.get();
    }

    /** The user leaves the app: MyApp pauses while finishing. */
    @After
    public void exit() {
        if (controller != null) {
            // finish comes first so the activity is already finishing when pause runs, as when a
            // user leaves.
            app.finish();
            controller.pause().stop().destroy();
            // Clearing it makes a second call, first from a test and then from @After, do nothing
            // but reset midiPlaying.
            controller = null;
        }
        PlayerController.midiPlaying = false;   // the next start is a new process, where nothing plays
    }

    /** The play button stops what plays. */
    private void stop() {
        // Valid only while something plays, since the same button also starts playback.
        app.playButton.performClick();
        AppStart.settle(200);
    }

    @Test
    public void firstStartFetchesPacksWithSnackbarThenLoads() throws Exception {
        AssetPackManager registry = z10.h(RuntimeEnvironment.getApplication()).x.a();
        registry.removePack(Arrays.asList("pack0", "pack1"));   // a fresh install has no packs
        View bar;
        // The copies report nothing while the test holds the registry, so the wait can be looked at.
        synchronized (registry) {
            // Built without AppStart, whose wait would never end while this lock keeps the copies
            // from reporting.
            controller = Robolectric.buildActivity(MyApp.class).setup();
            app = controller.get();
            // 100 ms shows the first progress while the download is still pending.
            AppStart.settle(100);
            assertEquals(text(R.string.button_downloading), app.render.titleText.getText().toString());
            assertEquals("0%", app.render.infoText.getText().toString());
            bar = app.snackbar.getView();
            assertTrue(bar.isShown());
            // An opaque red background marks the pending state.
            assertEquals(0xFFFF0000, ((ColorDrawable) bar.getBackground()).getColor());
            assertEquals("Pending", ((TextView) bar.findViewById(R.id.snackbar_text)).getText().toString());
            Button wait = ((SnackbarContentLayout) app.snackbar.content).actionView;
            assertEquals(text(R.string.button_wait), wait.getText().toString());
            // The Wait action is expected to put the error_wait text into messageView and make it
            // visible.
            wait.performClick();
            assertEquals(View.VISIBLE, app.messageView.getVisibility());
            assertTrue(app.messageView.getText().toString().contains(text(R.string.error_wait)));
        }
        // Leaving the synchronized block lets the copies report; the wait ends once assetsEnabled
        // turns false.
        AppStart.waitFor(() -> !MyMusic.assetsEnabled);
        // Both packs came to COMPLETED through AssetPackStateListener; RefreshTask loaded them.
        assertArrayEquals(new boolean[]{true, true}, UiHelper.packCompleted);
        assertNull(app.snackbar);
        // No parent means the snackbar's view was taken off the screen, not only hidden.
        assertNull(bar.getParent());
        // The first sound font now comes from the packs folder.
        assertTrue(MyMusic.synth.soundFonts.get(0).contains("/packs/pack"));
        assertTrue(MyApp.lastMidiName.endsWith(".mid"));
        assertEquals(text(R.string.app_name), app.getActionBar().getTitle().toString());
    }

    @Test
    public void laterStartFindsPacksAndStartsAtOnce() throws Exception {
        start(false);
        // exit clears controller; the second activity is built directly, so the checks show what
        // setup alone did, with no waiting.
        exit();
        controller = Robolectric.buildActivity(MyApp.class).setup();
        app = controller.get();
        // Loaded in the first pass of the refresh loop, without a download or its snackbar.
        assertFalse(MyMusic.assetsEnabled);
        assertNull(app.snackbar);
        assertTrue(MyApp.lastMidiName.endsWith(".mid"));
        assertTrue(MyMusic.synth.open);
    }

    @Test
    public void restartWhilePlayingResumesThePanel() throws Exception {
        start(false);
        app.playButton.performClick();
        assertTrue(MyMusic.isMidiPlaying());
        // recreate destroys this activity and builds a new one, so app must be read again; statics
        // such as MyMusic carry over.
        controller.recreate();
        app = controller.get();
        // Gives the new panel time to show the playing song.
        AppStart.settle(300);
        // The synthesizer keeps playing and the new panel names its song.
        assertTrue(MyMusic.isMidiPlaying());
        assertEquals(MyApp.lastMidiName, app.render.titleText.getText().toString());
        stop();
    }

    @Test
    public void liveLoopCyclesStatusFollowsPlaybackAndHidesMessages() throws Exception {
        start(false);
        // Sets gather every text seen, so the checks do not depend on the order or timing of the
        // cycle.
        Set<String> status = new HashSet<>(), titles = new HashSet<>(), infos = new HashSet<>();
        // 90 samples 100 ms apart make nine seconds of main-thread time, enough for each line to
        // show all its texts.
        for (int i = 0; i < 90; i++) {
            AppStart.settle(100);
            status.add(app.render.statusText.getText().toString());
            titles.add(app.render.titleText.getText().toString());
            infos.add(app.render.infoText.getText().toString());
        }
        // Song name, speed, key and plotted channel below; instrument and mapped count above.
        assertTrue(status.toString(), status.containsAll(Arrays.asList(MyApp.lastMidiName,
                SettingsFragment.speedLabel(false).toString(),
                String.valueOf(PlayerController.keysAdapter.getItem(MidiSong.blankSong.keySignature)),
                text(R.string.plot_chan) + ": " + MidiSong.plottedChannel)));
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList(MyRender.instrumentNames[MyRender.instrumentIndex],
                text(R.string.mapped_inst) + ": " + ChannelMapping.activeMappedCount())));
        assertTrue(infos.toString(), infos.contains("Active Channel(s): " + MidiSong.activeChannelCount));

        // While the song plays the progress grows and the plot is drawn; a message (the mixer's) is hidden later.
        app.playButton.performClick();
        viewWithText(app, "Mixer").performClick();
        assertEquals(View.VISIBLE, app.messageView.getVisibility());
        // The pattern needs a nonzero percentage, two spaces and more text, such as "12%  ...", so
        // playback has moved past 0%.
        AppStart.waitFor(() -> app.render.infoText.getText().toString().matches("[1-9]\\d*%  .+"));
        // Any pixel whose colour, ignoring alpha, is not black shows the plot was drawn.
        assertTrue(pixels(app, colour -> (colour & 0xFFFFFF) != 0) > 0);
        // The message was visible just after the Mixer tap; two seconds later it must be gone.
        AppStart.settle(2000);
        assertEquals(View.INVISIBLE, app.messageView.getVisibility());
        stop();
    }

    /** Saves the song as audio (format 1) through the save menu and the document picker. */
    private void convert(File out) {
        menu(app, R.id.tool_save);
        // Item 1 of the shown list is the audio format.
        shadowOf(shownList()).performItemClick(1);
        ShadowActivity.IntentForResult picker = shadowOf(app).getNextStartedActivityForResult();
        if (picker != null) {   // the first save picks the file
            // -1 is Activity.RESULT_OK; the result's data names the file to write.
            shadowOf(app).receiveResult(picker.intent, -1, new Intent().setData(Uri.fromFile(out)));
        } else {   // later ones overwrite it
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // the render runs on a thread of its own; its end ends the save
        AppStart.waitFor(() -> !MyMusic.busy && !PlayerController.midiPaused);
        // One more second lets the main-thread steps that follow the render, such as the ad and
        // its toast, run before the checks.
        AppStart.settle(1000);
    }

    @Test
    public void adsShowBannerThenAfterSavesAndAreReleasedOnExit() throws Exception {
        start(false);
        ViewGroup adLayout = app.findViewById(R.id.ad_layout);
        // The banner is the first child of the ad layout.
        assertSame(AdManager.bannerView, adLayout.getChildAt(0));
        int[] rewards = {0};
        // Counts how often the pending task runs; each save is expected to run it once.
        UiHelper.pendingTask = () -> rewards[0]++;
        // Every convert writes this same file, so the second and third go through the overwrite
        // dialog.
        File out = new File(app.getFilesDir(), "song.wav");

        convert(out);   // the rewarded interstitial
        // More than the 44-byte WAV header, so samples were written.
        assertTrue(out.length() > 44);
        assertEquals(1, rewards[0]);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith(text(R.string.please_wait)));
        // The shown rewarded interstitial is used up and its slot cleared.
        assertNull(AdManager.rewardedInterstitialAds[0]);

        convert(out);   // the interstitial; the rewarded interstitial is loaded again
        // showCount counts shown interstitials; this is the first.
        assertEquals(1, AdManager.showCount);
        assertEquals(2, rewards[0]);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith(text(R.string.right_back)));
        assertNotNull(AdManager.rewardedInterstitialAds[0]);

        AdManager.rewardedInterstitialAds[0] = null;   // as when no rewarded interstitial is filled
        convert(out);   // the rewarded ad
        // Still 1, because the rewarded ad is not counted as an interstitial.
        assertEquals(1, AdManager.showCount);
        assertEquals(3, rewards[0]);
        // The shown rewarded ad is used up.
        assertNull(AdManager.rewardedAd);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith(text(R.string.please_wait)));

        // exit here so the release of the ad objects can be checked; the later @After call then
        // finds no controller.
        exit();
        assertNull(AdManager.bannerView);
        assertNull(AdManager.interstitialAds);
        assertNull(AdManager.rewardedInterstitialAds);
        // Static, so it is reset here rather than carried into the next test.
        PlayerController.midiPaused = false;
    }

    @Test
    public void speechSpeaksMessagesWhenOnAndFallsBackToUsEnglish() throws Exception {
        // The default locale is JVM-wide; the finally block restores it.
        Locale saved = Locale.getDefault();
        try {
            start(false);
            ShadowTextToSpeech tts = shadowOf(UiHelper.tts);
            Locale.setDefault(Locale.GERMANY);   // not offered by the engine
            // onInit is called by hand so the language choice is made again under each locale set
            // here.
            tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
            // German is not offered by the engine, so speech falls back to US English.
            assertEquals(Locale.US, tts.getCurrentLanguage());
            ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);   // offered, but the app is not translated
            tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
            // Still US English, even with German offered.
            assertEquals(Locale.US, tts.getCurrentLanguage());
            Locale.setDefault(Locale.UK);
            ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
            tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
            // A default locale that is both offered and spoken by the app is kept.
            assertEquals(Locale.UK, tts.getCurrentLanguage());
            // After init, the last text spoken is expected to be a single space.
            assertEquals(" ", tts.getLastSpokenText());

            app.playButton.performClick();
            viewWithText(app, "Mixer").performClick();
            // The mixer message is spoken while speech is on.
            assertEquals(text(R.string.sum_volume), tts.getLastSpokenText());
            viewWithText(app, "Mixer").performClick();   // hides the slider
            UiHelper.speechEnabled = false;   // as the speech switch in the settings does
            // The count before the tap; with speech off it must stay the same while the message
            // still shows.
            int spoken = tts.getSpokenTextList().size();
            viewWithText(app, "Mixer").performClick();
            assertEquals(View.VISIBLE, app.messageView.getVisibility());
            assertEquals(spoken, tts.getSpokenTextList().size());
        } finally {
            Locale.setDefault(saved);
            UiHelper.speechEnabled = true;
            // Stops the playback that the Mixer taps ran under, even if an assertion failed.
            stop();
        }
    }

    @Test
    public void updateCheckShowsNewVersionOnlyWhenOneIsAvailable() throws Exception {
        start(false);
        // With the default availability, no new-version toast appears.
        assertFalse(ShadowToast.showedToast(text(R.string.new_version)));
        exit();
        // Set before the next start, so the update check on that start sees an update.
        AppUpdateManager.updateAvailability = UpdateAvailability.UPDATE_AVAILABLE;
        try {
            start(false);
            assertTrue(ShadowToast.showedToast(text(R.string.new_version)));
        } finally {
            // The field is static, so it is reset for the tests that follow.
            AppUpdateManager.updateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
        }
    }

    @Test
    public void titleTapShowsSongNameAndTrackPanelOrEditedTracks() throws Exception {
        start(false);
        // The title's tooltip names the app and its version code.
        assertEquals(text(R.string.app_name) + " " + UiHelper.versionCode, toolbarTitle(app).getTooltipText().toString());
        toolbarTitle(app).performClick();
        // A tap swaps the title for the song name and adds the track panel.
        assertEquals(MyApp.lastMidiName, app.getActionBar().getTitle().toString());
        assertTrue(app.render.isAdded());
        // 3.1 s later the title is back to the app name.
        AppStart.settle(3100);
        assertEquals(text(R.string.app_name), app.getActionBar().getTitle().toString());
        exit();

        try {
            // In game stage the same tap opens the track dialog with its radio groups.
            start(true);
            toolbarTitle(app).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNotNull(dialog.findViewById(R.id.group_one));
        } finally {
            // gameStage is static; resetting it makes the next test start outside game stage.
            MidiSong.gameStage = false;
        }
    }
}
