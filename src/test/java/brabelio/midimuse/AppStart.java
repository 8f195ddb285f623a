/*
 * Launches MyApp under Robolectric and holds the test until the app's own start-up work is done.
 * launch builds and sets up the activity. waitFor then alternates main-looper time with short real
 * sleeps until MyMusic.assetsEnabled drops, and settle adds a last half second. start only returns
 * the activity. The boolean variants first store GAME_STAGE in the default preferences, so the
 * activity reads that choice when it is built.
 */
package brabelio.midimuse;

import android.os.Looper;

import androidx.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts MyApp as a user does and lets its start-up work (asset packs, the first song) finish. */
final class AppStart {
    private AppStart() {
    }

    static MyApp start() {
        return launch().get();
    }

    /** Starts in game stage or outside it, as the choice stored by the last run says. */
    static MyApp start(boolean gameStage) {
        return launch(gameStage).get();
    }

    static ActivityController<MyApp> launch(boolean gameStage) {
        // commit writes synchronously, so the value is already stored when setup builds the
        // activity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("GAME_STAGE", gameStage).commit();
        return launch();
    }

    /** Starts MyApp; the controller lets the test pause, recreate or destroy it. */
    static ActivityController<MyApp> launch() {
        // setup drives the activity through create, start and resume before any waiting begins.
        ActivityController<MyApp> controller = Robolectric.buildActivity(MyApp.class).setup();
        // The packs are copied on a thread of their own; the songs load once they are in place.
        waitFor(() -> !MyMusic.assetsEnabled);
        settle(500);
        return controller;
    }

    /** Runs what the main thread has to do for the given time. */
    static void settle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Runs the main thread for 100 ms, so that what the last step posted starts, and more while the app's own threads
     * work, until the condition holds (at most 10 s).
     */
    static void waitFor(BooleanSupplier condition) {
        // i == 0 forces one pass even when the condition already holds, so posted work always gets
        // 100 ms; after 100 passes (10 s of looper time) the loop gives up and the assertion below
        // fails.
        for (int i = 0; i == 0 || i < 100 && !condition.getAsBoolean(); i++) {
            settle(100);
            try {
                // The real sleep gives the app's background threads time to advance, which looper
                // time alone does not.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("waited 10 s in vain", condition.getAsBoolean());
    }
}
