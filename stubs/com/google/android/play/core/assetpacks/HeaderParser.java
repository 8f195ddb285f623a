// Stand-in for a Play Core asset-pack internal type HeaderParser (com.google.android.play.core.assetpacks.HeaderParser); only the members the bundled library files use.
package com.google.android.play.core.assetpacks;

import java.io.IOException;

public class HeaderParser {
    public HeaderParser() {}
    public int parse(byte[] p0, int p1, int p2) throws IOException { return 0; }
    public ChunkHeader getHeader() { return null; }
}
