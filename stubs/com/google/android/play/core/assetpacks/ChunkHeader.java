// Stand-in for a Play Core asset-pack internal type ChunkHeader (com.google.android.play.core.assetpacks.ChunkHeader); only the members the bundled library files use.
package com.google.android.play.core.assetpacks;

public class ChunkHeader {
    public boolean isTrailer;
    public byte[] headerBytes;
    public long size;
    public String fileName;
    public boolean isFileEntry() { return false; }
    public boolean isDirectory() { return false; }
}
