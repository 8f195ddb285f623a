// Stand-in for a Play Core asset-pack internal type CallbackParser (app.oblanex.extraction.CallbackParser); only the members the bundled library files use.
package app.oblanex.extraction;

public class CallbackParser {
    public static InfoConverter DEFAULT;
}
