// Stand-in for a Play Core asset-pack internal type OverrideLocator (com.google.android.play.core.assetpacks.OverrideLocator); only the members the bundled library files use.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public class OverrideLocator {
    public static Object locate(Context p0) { return null; }
}
