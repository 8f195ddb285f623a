/*
 * Map from a key to an extraction progress value, guarded by the instance lock; keys never set and
 * keys that were reset both read as 0.0.
 */
package com.google.android.play.core.assetpacks;

import java.util.HashMap;
import java.util.Map;

/**
 * A holder for all of the extraction progress.
 */
public final class ProgressStore {
    public final Map<String, Double> progressByKey = new HashMap();

    public final synchronized void reset(String str) {
        this.progressByKey.put(str, Double.valueOf(0.0d));
    }

    public final synchronized double getProgress(String str) {
        Double d = this.progressByKey.get(str);
        if (d == null) {
            // An absent key reads the same as a reset one.
            return 0.0d;
        }
        return d.doubleValue();
    }
}
