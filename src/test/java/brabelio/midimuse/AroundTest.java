package brabelio.midimuse;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import app.oblanex.extraction.ResourceRegistry;
import app.listeners.PlayerController;
import app.ui.AdManager;
import app.ui.UiHelper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.z10;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import org.junit.After;
import org.junit.Before;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import store.StoreManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Around the app: asset packs, the live loop, ads, speech, update check and the title tap (issue 13). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AroundTest {
    private ActivityController<MyApp> controller;
    private MyApp app;

    @Before
    public void portrait() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("GAME_STAGE", false).commit();
    }

    /** Starts MyApp and waits until its songs are loaded. */
    private void start() throws InterruptedException {
        controller = Robolectric.buildActivity(MyApp.class).setup();
        app = controller.get();
        waitForSongs();
    }

    private static void waitForSongs() throws InterruptedException {
        for (int i = 0; i < 100 && MyMusic.assetsEnabled; i++) {
            AppStart.settle(20);
            Thread.sleep(10);   // the packs are copied on threads of their own
        }
        AppStart.settle(300);
    }

    /** The user leaves the app: MyApp pauses while finishing. */
    @After
    public void exit() {
        if (controller != null) {
            app.finish();
            controller.pause().stop().destroy();
            controller = null;
        }
        PlayerController.midiPlaying = false;   // the next start is a new process, where nothing plays
    }

    /** The play button stops what plays. */
    private void stop() {
        app.playButton.performClick();
        AppStart.settle(200);
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The toolbar's title view. */
    private TextView title() {
        Toolbar toolbar = app.findViewById(R.id.tool_bar);
        for (int i = 0; ; i++)
            if (toolbar.getChildAt(i) instanceof TextView) return (TextView) toolbar.getChildAt(i);
    }

    private View viewWithText(String text) {
        ArrayList<View> views = new ArrayList<>();
        app.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.get(0);
    }

    @Test
    public void firstStartFetchesPacksWithSnackbarThenLoads() throws Exception {
        ResourceRegistry registry = z10.h(RuntimeEnvironment.getApplication()).x.a();
        registry.remove(Arrays.asList("pack0", "pack1"));   // a fresh install has no packs
        View bar;
        // The copies report nothing while the test holds the registry, so the wait can be looked at.
        synchronized (registry) {
            controller = Robolectric.buildActivity(MyApp.class).setup();
            app = controller.get();
            AppStart.settle(100);
            assertEquals(text(R.string.button_downloading), app.render.titleText.getText().toString());
            assertEquals("0%", app.render.infoText.getText().toString());
            bar = app.snackbar.getView();
            assertTrue(bar.isShown());
            assertEquals(0xFFFF0000, ((ColorDrawable) bar.getBackground()).getColor());
            assertEquals("Pending", ((TextView) bar.findViewById(R.id.snackbar_text)).getText().toString());
            Button wait = ((SnackbarContentLayout) app.snackbar.d).c;
            assertEquals(text(R.string.button_wait), wait.getText().toString());
            wait.performClick();
            assertEquals(View.VISIBLE, app.messageView.getVisibility());
            assertTrue(app.messageView.getText().toString().contains(text(R.string.error_wait)));
        }
        waitForSongs();
        // Both packs came to COMPLETED through AssetPackStateListener; RefreshTask loaded them.
        Map<?, ?> states = (Map<?, ?>) registry.queryPacks(Arrays.asList("pack0", "pack1")).getResult();
        for (Object state : states.values()) {
            assertEquals(AssetPackStatus.COMPLETED, ((AssetPackState) state).h());
        }
        assertArrayEquals(new boolean[]{true, true}, UiHelper.keyStates);
        assertNull(app.snackbar);
        assertNull(bar.getParent());
        assertTrue(MyMusic.synth.soundFonts.get(0).contains("/packs/pack"));
        assertTrue(MyApp.lastMidiName.endsWith(".mid"));
        assertEquals(text(R.string.app_name), app.getActionBar().getTitle().toString());
    }

    @Test
    public void laterStartFindsPacksAndStartsAtOnce() throws Exception {
        start();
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
        start();
        app.playButton.performClick();
        assertTrue(MyMusic.isMidiPlaying());
        controller.recreate();
        app = controller.get();
        AppStart.settle(300);
        // The synthesizer keeps playing and the new panel names its song.
        assertTrue(MyMusic.isMidiPlaying());
        assertEquals(MyApp.lastMidiName, app.render.titleText.getText().toString());
        stop();
    }

    @Test
    public void liveLoopCyclesStatusFollowsPlaybackAndHidesMessages() throws Exception {
        start();
        Set<String> status = new HashSet<>(), titles = new HashSet<>(), infos = new HashSet<>();
        for (int i = 0; i < 90; i++) {
            AppStart.settle(100);
            status.add(app.render.statusText.getText().toString());
            titles.add(app.render.titleText.getText().toString());
            infos.add(app.render.infoText.getText().toString());
        }
        // Song name, speed, key and plotted channel below; instrument and mapped count above.
        assertTrue(status.toString(), status.containsAll(Arrays.asList(MyApp.lastMidiName,
                SettingsFragment.speedLabel(false).toString(),
                String.valueOf(PlayerController.keysAdapter.getItem(MidiSong.blankSong.timeSignature)),
                text(R.string.plot_chan) + ": " + MidiSong.scratchC)));
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList(MyRender.instrumentNames[MyRender.instrumentIndex],
                text(R.string.mapped_inst) + ": " + ChannelMapping.activeMappedCount())));
        assertTrue(infos.toString(), infos.contains("Active Channel(s): " + MidiSong.scratchB));

        app.playButton.performClick();
        viewWithText("Mixer").performClick();
        assertEquals(View.VISIBLE, app.messageView.getVisibility());
        assertEquals(View.VISIBLE, app.render.slider.getVisibility());
        for (int i = 0; i < 10; i++) {
            AppStart.settle(100);
            Thread.sleep(100);
        }
        String progress = app.render.infoText.getText().toString();
        assertTrue(progress, progress.matches("\\d+%  .+") && !progress.startsWith("0%"));
        Bitmap picture = ((BitmapDrawable) ((ImageView) app.findViewById(R.id.image_view)).getDrawable()).getBitmap();
        assertTrue(hasColour(picture));
        AppStart.settle(2000);
        assertEquals(View.INVISIBLE, app.messageView.getVisibility());
        assertEquals(View.VISIBLE, app.render.slider.getVisibility());
        AppStart.settle(3000);
        assertEquals(View.INVISIBLE, app.render.slider.getVisibility());
        stop();
    }

    private static boolean hasColour(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x += 2)
            for (int y = 0; y < bitmap.getHeight(); y += 2)
                if ((bitmap.getPixel(x, y) & 0xFFFFFF) != 0)
                    return true;
        return false;
    }

    /** Saves the song as audio (format 1) through the save menu and the document picker. */
    private void convert(File out) throws InterruptedException {
        Toolbar toolbar = app.findViewById(R.id.tool_bar);
        app.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.tool_save));
        ListView formats = (ListView) ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).d.h;
        formats.performItemClick(formats, 1, 1);
        ShadowActivity.IntentForResult picker = shadowOf(app).getNextStartedActivityForResult();
        if (picker != null) {   // the first save picks the file
            shadowOf(app).receiveResult(picker.intent, -1, new Intent().setData(Uri.fromFile(out)));
        } else {   // later ones overwrite it
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // the render runs on a thread of its own; its end ends the save
        for (int i = 0; i < 500 && (MyMusic.busy || PlayerController.midiPaused); i++) {
            Thread.sleep(10);
            AppStart.settle(100);
        }
        AppStart.settle(1000);
    }

    @Test
    public void adsShowBannerThenAfterSavesAndAreReleasedOnExit() throws Exception {
        start();
        ViewGroup adLayout = app.findViewById(R.id.ad_layout);
        assertSame(AdManager.bannerView, adLayout.getChildAt(0));
        int[] rewards = {0};
        UiHelper.pendingTask = () -> rewards[0]++;
        File out = new File(app.getFilesDir(), "song.wav");

        convert(out);   // the rewarded interstitial
        assertTrue(out.length() > 44);
        assertEquals(1, rewards[0]);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith(text(R.string.please_wait)));
        assertNull(AdManager.rewardedInterstitialAds[0]);

        convert(out);   // the interstitial; the rewarded interstitial is loaded again
        assertEquals(1, AdManager.showCount);
        assertEquals(2, rewards[0]);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith(text(R.string.right_back)));
        assertNotNull(AdManager.rewardedInterstitialAds[0]);

        AdManager.rewardedInterstitialAds[0] = null;   // as when no rewarded interstitial is filled
        convert(out);   // the rewarded ad
        assertEquals(1, AdManager.showCount);
        assertEquals(3, rewards[0]);
        assertNull(AdManager.rewardedAd);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith(text(R.string.please_wait)));

        AdView banner = AdManager.bannerView;
        exit();
        assertNull(AdManager.bannerView);
        assertNull(AdManager.interstitialAds);
        assertNull(AdManager.rewardedInterstitialAds);
        assertEquals(0, banner.getChildCount());
        PlayerController.midiPaused = false;
    }

    @Test
    public void speechSpeaksMessagesWhenOnAndFallsBackToUsEnglish() throws Exception {
        Locale saved = Locale.getDefault();
        try {
            start();
            ShadowTextToSpeech tts = shadowOf(UiHelper.tts);
            Locale.setDefault(Locale.GERMANY);   // not offered by the engine
            tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
            assertEquals(Locale.US, tts.getCurrentLanguage());
            ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);   // offered, but the app is not translated
            tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
            assertEquals(Locale.US, tts.getCurrentLanguage());
            Locale.setDefault(Locale.UK);
            ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
            tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
            assertEquals(Locale.UK, tts.getCurrentLanguage());
            assertEquals(" ", tts.getLastSpokenText());

            app.playButton.performClick();
            viewWithText("Mixer").performClick();
            assertEquals(text(R.string.sum_volume), tts.getLastSpokenText());
            viewWithText("Mixer").performClick();   // hides the slider
            UiHelper.speechEnabled = false;   // as the speech switch in the settings does
            int spoken = tts.getSpokenTextList().size();
            viewWithText("Mixer").performClick();
            assertEquals(View.VISIBLE, app.messageView.getVisibility());
            assertEquals(spoken, tts.getSpokenTextList().size());
        } finally {
            Locale.setDefault(saved);
            UiHelper.speechEnabled = true;
            stop();
        }
    }

    @Test
    public void updateCheckShowsNewVersionOnlyWhenOneIsAvailable() throws Exception {
        start();
        assertFalse(ShadowToast.showedToast(text(R.string.new_version)));
        exit();
        StoreManager.updateAvailability = UpdateAvailability.UPDATE_AVAILABLE;
        try {
            start();
            assertTrue(ShadowToast.showedToast(text(R.string.new_version)));
        } finally {
            StoreManager.updateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
        }
    }

    @Test
    public void titleTapShowsSongNameAndTrackPanelOrEditedTracks() throws Exception {
        start();
        assertEquals(text(R.string.app_name) + " " + UiHelper.versionCode, title().getTooltipText().toString());
        title().performClick();
        assertEquals(MyApp.lastMidiName, app.getActionBar().getTitle().toString());
        assertTrue(app.render.isAdded());
        AppStart.settle(3100);
        assertEquals(text(R.string.app_name), app.getActionBar().getTitle().toString());
        exit();

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("GAME_STAGE", true).commit();
        try {
            start();
            title().performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNotNull(dialog.findViewById(R.id.group_one));
        } finally {
            MidiSong.gameStage = false;
        }
    }
}
