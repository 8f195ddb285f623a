// Stand-in for a Play Core asset-pack internal type ChunkHeader (app.oblanex.extraction.ChunkHeader); only the members the bundled library files use.
package app.oblanex.extraction;

public class ChunkHeader {
    public boolean isTrailer;
    public byte[] headerBytes;
    public long size;
    public String fileName;
    public boolean isFileEntry() { return false; }
    public boolean isDirectory() { return false; }
}
