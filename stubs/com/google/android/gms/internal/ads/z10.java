// Stand-in for Play Core's asset-pack component holder (the shrinker merged it into this package as
// z10): h(context) gives the one component of the process, whose x makes the AssetPackManager. Its status
// checks: d tells a pack that is being fetched, e a finished one, g an update that comes after its end.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class z10 {
    private static z10 component;

    public final i70 x;

    private z10(Context context) {
        x = new i70(context);
    }

    public static synchronized z10 h(Context context) {
        if (component == null) {
            component = new z10(context.getApplicationContext());
        }
        return component;
    }

    public static boolean d(int status) {
        return status == 1 || status == 7 || status == 2 || status == 3;
    }

    public static boolean e(int status) {
        return status == 4 || status == 5 || status == 6;
    }

    public static boolean g(int status, int newStatus) {
        return e(status) && status != newStatus;
    }
}
