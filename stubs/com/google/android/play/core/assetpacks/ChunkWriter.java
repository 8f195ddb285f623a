// Stand-in for a Play Core asset-pack internal type ChunkWriter (com.google.android.play.core.assetpacks.ChunkWriter); only the members the bundled library files use.
package com.google.android.play.core.assetpacks;

import java.io.IOException;

public class ChunkWriter {
    public void writeMetadata(byte[] p0, int p1) throws IOException { }
    public void writeFileHeader(byte[] p0) throws IOException { }
    public void writeData(long p0, byte[] p1, int p2, int p3) throws IOException { }
}
