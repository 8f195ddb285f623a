// Stand-in for Play Core's internal logger: log(priority, format, args) writes one formatted line to the log.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.Locale;

public class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag, int level) {
        this.tag = tag;
    }

    public void log(int priority, String format, Object... args) {
        Log.println(priority, tag, String.format(Locale.US, format, args));
    }
}
