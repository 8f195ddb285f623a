/*
 * Does all its work once, at class load. The public counter map starts empty and mutable, while
 * the two name sets and the UID/PID text are built and then dropped.
 */
package app.playcore;

import text.TextBuilder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class PlayCoreConfig {
    /**
     * Maps an outer name to per-name Integer counts, and nothing in this class adds entries.
     */
    public static final Map<String, Map<String, Integer>> eventCounters;

    static {
        new HashSet<>(Arrays.asList(new String[]{"app_update", "review"}));
        new HashSet<>(Arrays.asList(new String[]{"native", "unity"}));
        eventCounters = new HashMap<>();
        // Process prefix; the concatenated result is not kept.
        String str = String.valueOf(TextBuilder.newBuilder(39, "UID: [", android.os.Process.myUid(), "]  PID: [",
                android.os.Process.myPid()).append("] ").toString());
        if ("PlayCoreVersion".length() != 0) {
            str.concat("PlayCoreVersion");
        }
    }
}
