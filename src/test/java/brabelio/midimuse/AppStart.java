package brabelio.midimuse;

import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Starts MyApp as a user does and lets its start-up work (asset packs, the first song) finish. */
final class AppStart {
    private AppStart() {
    }

    static MyApp start() {
        MyApp app = Robolectric.buildActivity(MyApp.class).setup().get();
        // The packs are copied on a thread of their own; the songs load once they are in place.
        for (int i = 0; i < 100 && MyMusic.assetsEnabled; i++) {
            settle(500);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        settle(500);
        return app;
    }

    /** Runs what the main thread has to do for the given time. */
    static void settle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
