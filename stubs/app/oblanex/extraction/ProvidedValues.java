// Stand-in for a Play Core asset-pack internal type ProvidedValues (app.oblanex.extraction.ProvidedValues); only the members the bundled library files use.
package app.oblanex.extraction;

import android.content.Context;

public class ProvidedValues {
    public static Object of(Context p0) { return null; }
}
