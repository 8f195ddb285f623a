// Stand-in for a Play Core asset-pack internal type ProvidedValues (com.google.android.play.core.assetpacks.ProvidedValues); only the members the bundled library files use.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public class ProvidedValues {
    public static Object of(Context p0) { return null; }
}
