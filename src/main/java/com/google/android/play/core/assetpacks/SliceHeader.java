/*
 * Describes one extraction item: on top of the session id and pack name passed to ExtractionItem,
 * it holds the entry's flags, method, compressed and uncompressed sizes, extra-field length, file
 * name, data offset and the stream to read from, all in final fields.
 */
package com.google.android.play.core.assetpacks;

import java.io.InputStream;

import model.ExtractionItem;

public final class SliceHeader extends ExtractionItem {
    public final int flags;
    public final long compressedSize;
    public final int extraLength;
    public final String fileName;
    public final int method;
    public final long size;
    public final long dataOffset;
    public final InputStream dataStream;

    /**
     * Parameter order differs from field order: method and size come before extraLength here.
     */
    public SliceHeader(int sessionId, String packName, int flags, long compressedSize, int method, long size, int extraLength, String fileName, long dataOffset, InputStream inputStream) {
        super(sessionId, packName);
        this.flags = flags;
        this.compressedSize = compressedSize;
        this.method = method;
        this.size = size;
        this.extraLength = extraLength;
        this.fileName = fileName;
        this.dataOffset = dataOffset;
        this.dataStream = inputStream;
    }
}
