// Stand-in for a Play Core asset-pack internal type PatternHolder (com.google.android.play.core.assetpacks.PatternHolder); only the members the bundled library files use.
package com.google.android.play.core.assetpacks;

import java.util.regex.Pattern;

public class PatternHolder {
    public static Pattern PATTERN;
}
