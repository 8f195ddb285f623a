// Stand-in for a Play Core asset-pack internal type PatternHolder (app.oblanex.extraction.PatternHolder); only the members the bundled library files use.
package app.oblanex.extraction;

import java.util.regex.Pattern;

public class PatternHolder {
    public static Pattern PATTERN;
}
