// Stand-in for a Play Core asset-pack internal type CallbackParser (com.google.android.play.core.assetpacks.CallbackParser); only the members the bundled library files use.
package com.google.android.play.core.assetpacks;

public class CallbackParser {
    public static InfoConverter DEFAULT;
}
