/*
 * Output stream that splits incoming bytes into entries, each a header followed by a body, across
 * writes of any size. A file entry has its header sent to the ChunkWriter and its body written to
 * a file under outputDir; a directory or other non-file entry has its header, and any body, sent
 * to the ChunkWriter; a trailer sends its header and then every remaining byte to the ChunkWriter.
 * remainingInChunk and writtenBytes carry the position between write calls, and a new header is
 * parsed only when both are zero.
 */
package com.google.android.play.core.assetpacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Splits an incoming stream into entries, writing file entries to disk and
 * everything else to a ChunkWriter.
 */
public final class SliceWriter extends OutputStream {
    public final HeaderParser headerParser = new HeaderParser();
    public final File outputDir;
    public final ChunkWriter chunkWriter;
    /**
     * Header of the entry being consumed; null until the first header is parsed.
     */
    public ChunkHeader currentChunk;
    public FileOutputStream currentFile;
    /**
     * Body bytes of the current entry still to come.
     */
    public long remainingInChunk;
    /**
     * Set only once a trailer starts: bytes sent to the ChunkWriter so far, counting the header.
     * It never returns to zero, so no header is parsed after a trailer.
     */
    public long writtenBytes;

    @Override
    public final void write(int value) throws IOException {
        // A single byte goes through the array path, so it can complete a header.
        write(new byte[]{(byte) value});
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    /** Closes the file of an entry whose body did not arrive whole. */
    @Override
    public final void close() throws IOException {
        // Only the most recently opened file can still be open; files that got their whole body
        // were closed in write.
        if (this.currentFile != null) {
            this.currentFile.close();
        }
    }

    public SliceWriter(File outputDir, ChunkWriter chunkWriter) {
        this.outputDir = outputDir;
        this.chunkWriter = chunkWriter;
    }

    /**
     * Rejects names that resolve outside outputDir, such as "../x". Both paths are made canonical,
     * and the base gets a trailing separator so that a sibling like "/out2" cannot pass a prefix
     * check against "/out".
     */
    private File resolveEntryFile(String name) throws IOException {
        File file = new File(this.outputDir, name);
        String basePath = new File(this.outputDir, "").getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Entry is outside of the target directory: " + name);
        }
        return file;
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        while (length > 0) {
            if (this.remainingInChunk == 0 && this.writtenBytes == 0) {

                // parse reports how many bytes it used, or -1 when no complete header is
                // available, which ends this call.
                int consumed = this.headerParser.parse(buffer, offset, length);
                if (consumed == -1) {
                    return;
                }
                offset += consumed;
                length -= consumed;
                this.currentChunk = this.headerParser.getHeader();
                // Trailer: the header goes out as metadata and writtenBytes starts at the header
                // length, the offset for the data that follows.
                if (this.currentChunk.isTrailer) {
                    this.remainingInChunk = 0;
                    ChunkWriter chunkWriter = this.chunkWriter;
                    byte[] headerBytes = this.currentChunk.headerBytes;
                    chunkWriter.writeMetadata(headerBytes, headerBytes.length);
                    this.writtenBytes = (long) this.currentChunk.headerBytes.length;
                } else if (!this.currentChunk.isFileEntry() || this.currentChunk.isDirectory()) {
                    byte[] headerBytes = this.currentChunk.headerBytes;
                    this.chunkWriter.writeMetadata(headerBytes, headerBytes.length);
                    this.remainingInChunk = this.currentChunk.size;
                } else {
                    this.chunkWriter.writeFileHeader(this.currentChunk.headerBytes);
                    File file = resolveEntryFile(this.currentChunk.fileName);
                    // Creates missing parent directories so the FileOutputStream can open the
                    // file.
                    file.getParentFile().mkdirs();
                    this.remainingInChunk = this.currentChunk.size;
                    this.currentFile = new FileOutputStream(file);
                }
            }
            // Directory entries write no body bytes here.
            if (!this.currentChunk.isDirectory()) {
                int count = 0;
                if (this.currentChunk.isTrailer) {
                    // Every byte after the trailer header goes to the ChunkWriter at the running
                    // offset writtenBytes.
                    this.chunkWriter.writeData(this.writtenBytes, buffer, offset, length);
                    this.writtenBytes += (long) length;
                    count = length;
                } else if (this.currentChunk.isFileEntry()) {
                    // Takes no more than the entry's remaining body, leaving the next header in
                    // the same buffer for the next pass; for example 100 bytes with 30 remaining
                    // writes 30 and loops with 70.
                    count = (int) Math.min((long) length, this.remainingInChunk);
                    this.currentFile.write(buffer, offset, count);
                    this.remainingInChunk -= (long) count;
                    // File complete: close it; with both counters at zero, the next pass parses a
                    // header.
                    if (this.remainingInChunk == 0) {
                        this.currentFile.close();
                    }
                } else {
                    count = (int) Math.min((long) length, this.remainingInChunk);
                    // The offset counts the header: with a 20-byte header, size 50 and 50
                    // remaining, data starts at 20 + 50 - 50 = 20.
                    this.chunkWriter.writeData((((long) this.currentChunk.headerBytes.length) + this.currentChunk.size) - this.remainingInChunk, buffer, offset, count);
                    this.remainingInChunk -= (long) count;
                }
                offset += count;
                length -= count;
            }
        }
    }
}
