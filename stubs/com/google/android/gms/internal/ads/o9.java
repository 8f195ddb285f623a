// Stand-in for Play Core's internal logger (R8 name o9): c(priority, format, args) writes one formatted line to the log.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.Locale;

public class o9 {
    public final String tag;

    public o9(String tag, int level) {
        this.tag = tag;
    }

    public void c(int priority, String format, Object... args) {
        Log.println(priority, tag, String.format(Locale.US, format, args));
    }
}
