// Stand-in for a Play Core asset-pack internal type ChunkWriter (app.oblanex.extraction.ChunkWriter); only the members the bundled library files use.
package app.oblanex.extraction;

import java.io.IOException;

public class ChunkWriter {
    public void writeMetadata(byte[] p0, int p1) throws IOException { }
    public void writeFileHeader(byte[] p0) throws IOException { }
    public void writeData(long p0, byte[] p1, int p2, int p3) throws IOException { }
}
