// Stand-in for a Play Core asset-pack internal type OverrideLocator (app.oblanex.extraction.OverrideLocator); only the members the bundled library files use.
package app.oblanex.extraction;

import android.content.Context;

public class OverrideLocator {
    public static Object locate(Context p0) { return null; }
}
